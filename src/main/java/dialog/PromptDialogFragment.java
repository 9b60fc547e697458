/*
 * Shows a cancelable dialog with a close button that runs an optional callback whenever it is
 * dismissed. onCreateView inflates and stores the binding, and onViewCreated wires the close
 * button to DismissClickListener. On every resume the window is made full width and transparent,
 * with a light dim behind it. The callback runs after the base dismissal logic.
 */
package dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import bootstrap.DismissClickListener;

import kotlin.jvm.functions.Function0;

import databinding.PromptDialogBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PromptDialogFragment extends DialogFragment {
    public PromptDialogBinding binding;
    public Function0<Unit> onDismissCallback;

    public PromptDialogFragment() {
        // Being cancelable, a back press or an outside touch also ends in onDismiss, so the
        // callback fires for those as well.
        this.setCancelable(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        PromptDialogBinding inflated;
        inflated = this.binding = PromptDialogBinding.inflate(inflater, viewGroup, false);

        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, container, false)");

        ConstraintLayout root = inflated.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        return root;
    }

    @Override
    public void onResume() {
        final Dialog dialog;
        final Window window;
        // The window is styled in onResume, after the dialog exists, and again each time the
        // fragment resumes.
        super.onResume();
        dialog = this.getDialog();

        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A transparent window background leaves only the inflated layout's own background
                // visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Dim runs from 0 (none) to 1 (black), so 0.35 darkens the content behind lightly.
                window.setDimAmount(0.35f);
            }
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        final PromptDialogBinding binding;
        binding = this.binding;
        if (binding != null) {
            binding.closeButton.setOnClickListener(new DismissClickListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onDismiss(final DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        final Function0<Unit> onDismissCallback = this.onDismissCallback;
        if (onDismissCallback != null) {
            // Runs for every dismissal route, whether the close button, a back press or an outside
            // touch.
            onDismissCallback.invoke();
        }
    }
}
