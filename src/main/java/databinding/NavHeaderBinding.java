/*
 * Binds an already inflated drawer header and keeps its close button. The root stays a plain View,
 * so any header root type works.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.belrador.vpn.R;

/**
 * View binding of layout nav_header, the drawer's header with its close button.
 */
public final class NavHeaderBinding implements ViewBinding {
    public final View root;
    public final View close;

    private NavHeaderBinding(View root) {
        this.root = root;
        this.close = root.findViewById(R.id.close);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static NavHeaderBinding bind(View view) {
        return new NavHeaderBinding(view);
    }
}
