/*
 * Binds the location screen. Its views are a toolbar, a progress bar, the current server's flag
 * and name, the looked-up ip, city, region and country, a web view for the map, and an ad
 * container. LocationObserver writes the lookup into the text fields and the web view and drives
 * the progress bar. ServerObserver fills flag and serverName, and both reach the views only
 * through the fields held here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.belrador.vpn.R;
import com.belrador.vpn.widget.AdContainer;

/**
 * View binding of layout/location.xml.
 */
public final class LocationBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final ProgressBar progress;
    public final ImageView flag;
    public final TextView serverName;
    public final TextView ip;
    public final TextView city;
    public final TextView region;
    public final TextView country;
    public final WebView webView;
    public final AdContainer adContainer;

    /**
     * Every view is found once, at construction. findViewById returns null for an id the layout
     * lacks, so each field is present only if the layout has that view.
     */
    private LocationBinding(LinearLayout root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        progress = root.findViewById(R.id.progress);
        flag = root.findViewById(R.id.flag);
        serverName = root.findViewById(R.id.serverName);
        ip = root.findViewById(R.id.ip);
        city = root.findViewById(R.id.city);
        region = root.findViewById(R.id.region);
        country = root.findViewById(R.id.country);
        webView = root.findViewById(R.id.webView);
        adContainer = root.findViewById(R.id.adContainer);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LocationBinding((LinearLayout) root);
    }
}
