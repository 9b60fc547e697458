/*
 * Shows a dialog that cannot be cancelled, inflates the ads layout and stretches its window to
 * full width. It wires the cancel and action buttons to DialogClickListener with ids 0 and 1; the
 * action path also runs the optional callback. The binding is set in onCreateView, and getBinding
 * throws if it is read before then, so onViewCreated depends on that order. The dialog also
 * dismisses itself whenever the fragment stops.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;

import databinding.AdsDialogBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public class AdsDialogFragment extends HiltBaseFragment {
    public AdsDialogBinding binding;
    public Function0<Unit> callback;

    public AdsDialogFragment() {
        // Back presses and outside touches do not close it, so only the two buttons or onStop end
        // the dialog.
        this.setCancelable(false);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        final Dialog dialog;
        final Window window;

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        dialog = this.getDialog();

        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        this.binding = AdsDialogBinding.inflate(inflater, viewGroup, false);
        AdsDialogBinding inflated = this.binding;

        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, container, false)");

        ConstraintLayout root = inflated.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        return root;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The state-loss variant is used because onStop can run after state is saved, when a plain
        // dismiss may throw IllegalStateException.
        this.dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        this.getBinding().cancelButton.setOnClickListener(new DialogClickListener(this, 0));
        this.getBinding().actionButton.setOnClickListener(new DialogClickListener(this, 1));
    }

    public final AdsDialogBinding getBinding() {
        final AdsDialogBinding binding;
        binding = this.binding;

        if (binding != null) {

            return binding;
        }
        // This throws UninitializedPropertyAccessException, so the throw null after it is never
        // reached and only satisfies the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
