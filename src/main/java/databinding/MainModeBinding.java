/*
 * Binds the home content that the main screen has already inflated, so it offers bind rather than
 * inflate. The fields cover the server chooser row with its flag and name, the VPN state text and
 * button, the connect-mode area with its default view and three mode views, and the ad container.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrador.vpn.R;
import com.belrador.vpn.widget.AdContainer;

/**
 * View binding of layout main_mode, the home content: toolbar, selected server, VPN state and
 * button, the four connect-mode tabs and the banner.
 */
public final class MainModeBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final View serverLayout;
    public final ImageView serverFlag;
    public final TextView serverName;
    public final TextView vpnStateText;
    public final View vpnButton;
    public final View connectModeLayout;
    public final View defaultModeView;
    public final View modeOneView;
    public final View modeTwoView;
    public final View modeThreeView;
    public final AdContainer adContainer;

    /**
     * All twelve lookups run against this one root. The tabs are held as plain View, so callers
     * can set selection state and click listeners but no type-specific properties.
     */
    private MainModeBinding(LinearLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.serverLayout = root.findViewById(R.id.serverLayout);
        this.serverFlag = root.findViewById(R.id.serverFlag);
        this.serverName = root.findViewById(R.id.serverName);
        this.vpnStateText = root.findViewById(R.id.vpnStateText);
        this.vpnButton = root.findViewById(R.id.vpnButton);
        this.connectModeLayout = root.findViewById(R.id.connectModeLayout);
        this.defaultModeView = root.findViewById(R.id.defaultModeView);
        this.modeOneView = root.findViewById(R.id.modeOneView);
        this.modeTwoView = root.findViewById(R.id.modeTwoView);
        this.modeThreeView = root.findViewById(R.id.modeThreeView);
        this.adContainer = root.findViewById(R.id.adContainer);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static MainModeBinding bind(View view) {
        // The cast requires the passed view to be the layout's LinearLayout root, not a child of
        // it.
        return new MainModeBinding((LinearLayout) view);
    }
}
