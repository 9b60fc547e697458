/*
 * Binds the drawer panel, already inflated by its host, with its NavigationView and the go-premium
 * button.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.belrador.vpn.R;
import com.google.android.material.navigation.NavigationView;

/**
 * View binding of layout main_nav, the drawer panel: the navigation menu and the go-premium button.
 */
public final class MainNavBinding implements ViewBinding {
    public final LinearLayout root;
    public final NavigationView navView;
    public final View goPremium;

    private MainNavBinding(LinearLayout root) {
        this.root = root;
        this.navView = root.findViewById(R.id.navView);
        this.goPremium = root.findViewById(R.id.goPremium);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static MainNavBinding bind(View view) {
        // The given view must be the panel's LinearLayout root; anything else fails the cast with
        // ClassCastException.
        return new MainNavBinding((LinearLayout) view);
    }
}
