/*
 * inflate builds the layout, and the private constructor looks up the three child views by id. The
 * root must be a LinearLayout, or the cast throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.belrador.vpn.R;

/**
 * View binding of layout/about_app.xml.
 */
public final class AboutAppBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar baseToolbar;
    public final TextView version;
    public final TextView versionCurrent;

    private AboutAppBinding(LinearLayout root) {
        this.root = root;
        baseToolbar = root.findViewById(R.id.baseToolbar);
        version = root.findViewById(R.id.version);
        versionCurrent = root.findViewById(R.id.versionCurrent);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AboutAppBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to resolve against.
        return inflate(inflater, null, false);
    }

    public static AboutAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout itself rather than the parent, so
        // it is added by hand; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.about_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AboutAppBinding((LinearLayout) root);
    }
}
