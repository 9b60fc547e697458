/*
 * Binds the force_update_dialog under a LinearLayout root: a message text the caller fills and the
 * update button it listens on. inflate creates the tree, attaches it if asked, and looks both
 * views up once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.belrador.vpn.R;

/**
 * View binding of layout force_update_dialog: the update message and the update button.
 */
public final class ForceUpdateDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView messageText;
    public final View updateButton;

    private ForceUpdateDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.messageText = rootView.findViewById(R.id.messageText);
        this.updateButton = rootView.findViewById(R.id.updateButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ForceUpdateDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.force_update_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The cast fails with ClassCastException if the layout's root is ever changed from a
        // LinearLayout.
        return new ForceUpdateDialogBinding((LinearLayout) view);
    }
}
