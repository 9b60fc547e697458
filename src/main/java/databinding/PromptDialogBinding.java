/*
 * Binds the prompt_dialog, a ConstraintLayout holding the notice and its close button. The dialog
 * showing it uses inflate to build the tree and then listens on closeButton.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrador.vpn.R;

/**
 * View binding of layout prompt_dialog, the subscription notice with its close button.
 */
public final class PromptDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View closeButton;

    private PromptDialogBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.closeButton = rootView.findViewById(R.id.closeButton);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PromptDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root itself for the cast. Attaching happens
        // afterwards and only if asked, which needs a non-null parent.
        View view = inflater.inflate(R.layout.prompt_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new PromptDialogBinding((ConstraintLayout) view);
    }
}
