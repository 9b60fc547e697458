/*
 * inflate is the only way in. It inflates the layout with no parent and hands the LinearLayout
 * root to the constructor, which fetches the five views by id. Any id missing from the layout
 * leaves its field null, since findViewById returns null.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrador.vpn.R;

/**
 * Binding of layout/activity_account.xml: the toolbar, the plan, devices and validity texts, and the restore button.
 */
public final class ActivityAccountBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView status;
    public final TextView devices;
    public final TextView validUntil;
    public final Button restore;

    private ActivityAccountBinding(LinearLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        status = rootView.findViewById(R.id.status);
        devices = rootView.findViewById(R.id.devices);
        validUntil = rootView.findViewById(R.id.validUntil);
        restore = rootView.findViewById(R.id.restore);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAccountBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not applied, so the caller's
        // container decides its size.
        return new ActivityAccountBinding((LinearLayout) inflater.inflate(R.layout.activity_account, null, false));
    }
}
