/*
 * Binds the first speed test screen: only a toolbar and the SpeedTestView under a LinearLayout
 * root, both found once when inflate builds the tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.belrador.vpn.R;
import com.belrador.vpn.widget.SpeedTestView;

/**
 * View binding of layout/speed_test.xml.
 */
public final class SpeedTestBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final SpeedTestView speedView;

    private SpeedTestBinding(LinearLayout root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        speedView = root.findViewById(R.id.speedView);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SpeedTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SpeedTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params. The view is added by addView below,
        // and only if attachToParent is true, so the cast always sees the layout root.
        View root = inflater.inflate(R.layout.speed_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SpeedTestBinding((LinearLayout) root);
    }
}
