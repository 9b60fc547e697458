/*
 * Binds the web page screen: a toolbar, a progress bar and the WebView, under a LinearLayout root.
 * inflate builds the tree and finds the three views once, and the screen then works through these
 * fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.belrador.vpn.R;

/**
 * View binding of layout/web.xml.
 */
public final class WebBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final ProgressBar progress;
    public final WebView web;

    private WebBinding(LinearLayout root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        progress = root.findViewById(R.id.progress);
        web = root.findViewById(R.id.web);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static WebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root for the cast; parent is needed only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WebBinding((LinearLayout) root);
    }
}
