/*
 * Shows a dialog that cannot be cancelled and has one close button, wired to DismissClickListener
 * in onViewCreated. Whenever the dialog is dismissed, onDismiss ends the whole app process, so
 * closing this dialog means leaving the app. onCreateView must store the binding first, or
 * onViewCreated throws UninitializedPropertyAccessException.
 */
package dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import bootstrap.DismissClickListener;

import databinding.ExitDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ExitDialogFragment extends DialogFragment {
    public ExitDialogBinding binding;

    public ExitDialogFragment() {
        setStyle(STYLE_NORMAL, com.belrador.vpn.R.style.App_RestrictDialog);
        // Without cancelling, a back press or an outside touch cannot close the dialog, so its own
        // close button is the way out.
        setCancelable(false);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        ExitDialogBinding inflated;

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflated = ExitDialogBinding.inflate(inflater, viewGroup, false);

        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, container, false)");
        this.binding = inflated;

        LinearLayout root = inflated.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        return root;
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        final ExitDialogBinding binding;
        binding = this.binding;
        if (binding != null) {
            binding.closeButton.setOnClickListener(new DismissClickListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // super.onDismiss runs first so the fragment finishes its own dismissal before the process
        // is ended.
        super.onDismiss(dialog);

        // Killing the app's own pid stops every component of the app at once, not just this
        // dialog.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
