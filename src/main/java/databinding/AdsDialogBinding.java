/*
 * Holds the ads_dialog root and its two buttons, each looked up once by id, so callers set click
 * listeners without searching the tree again. The private constructor means inflate is the only
 * way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrador.vpn.R;

/**
 * View binding of layout ads_dialog, the disconnect confirmation: cancel and action buttons.
 */
public final class AdsDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View cancelButton;
    public final View actionButton;

    private AdsDialogBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.cancelButton = rootView.findViewById(R.id.cancelButton);
        this.actionButton = rootView.findViewById(R.id.actionButton);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AdsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached always returns the layout's own root, which the cast below needs.
        // addView then attaches it, and parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.ads_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new AdsDialogBinding((ConstraintLayout) view);
    }
}
