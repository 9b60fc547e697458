/*
 * Wraps the exit_dialog root, a LinearLayout, and its close button for the dialog that shows it.
 * inflate builds the tree and looks the button up once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.belrador.vpn.R;

/**
 * View binding of layout exit_dialog, the region restriction notice with its close button.
 */
public final class ExitDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View closeButton;

    private ExitDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.closeButton = rootView.findViewById(R.id.closeButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ExitDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root, not parent. It is added to
        // parent only on request, which then needs a non-null parent.
        View view = inflater.inflate(R.layout.exit_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ExitDialogBinding((LinearLayout) view);
    }
}
