/*
 * Binds the second speed test screen: a toolbar, a progress bar, the SpeedTest2View gauge, text
 * fields for speed and ping, the action button and an ad container. The one-argument inflate gives
 * a detached LinearLayout tree. The three-argument form adds it to a parent only when
 * attachToParent is true.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.belrador.vpn.R;
import com.belrador.vpn.widget.AdContainer;
import com.belrador.vpn.widget.SpeedTest2View;

/**
 * View binding of layout/speed_test2.xml.
 */
public final class SpeedTest2Binding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final ProgressBar progress;
    public final SpeedTest2View speedView;
    public final TextView speed;
    public final TextView ping;
    /**
     * Unlike the other buttons in these bindings, actionButton is typed Button, so its label can
     * be changed through the field without a cast.
     */
    public final Button actionButton;
    public final AdContainer adContainer;

    private SpeedTest2Binding(LinearLayout root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        progress = root.findViewById(R.id.progress);
        speedView = root.findViewById(R.id.speedView);
        speed = root.findViewById(R.id.speed);
        ping = root.findViewById(R.id.ping);
        actionButton = root.findViewById(R.id.actionButton);
        adContainer = root.findViewById(R.id.adContainer);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SpeedTest2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SpeedTest2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root, which must be a LinearLayout for the cast.
        View root = inflater.inflate(R.layout.speed_test2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SpeedTest2Binding((LinearLayout) root);
    }
}
