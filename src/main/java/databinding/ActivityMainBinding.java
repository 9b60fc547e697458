/*
 * inflate builds the drawer layout, and the constructor hands the two included views to
 * MainModeBinding and MainNavBinding. Their children are therefore reached through mainContent and
 * mainNav rather than directly from this binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.belrador.vpn.R;

/**
 * View binding of layout activity_main: the drawer layout holding the home content and the drawer
 * panel.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final DrawerLayout drawerLayout;
    public final MainModeBinding mainContent;
    public final MainNavBinding mainNav;

    private ActivityMainBinding(DrawerLayout root) {
        this.drawerLayout = root;
        // Both included views must carry these ids in the layout, or the nested bind receives
        // null.
        this.mainContent = MainModeBinding.bind(root.findViewById(R.id.mainContent));
        this.mainNav = MainNavBinding.bind(root.findViewById(R.id.mainNav));
    }

    @Override
    public DrawerLayout getRoot() {
        return drawerLayout;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_main, null, false);
        return new ActivityMainBinding((DrawerLayout) view);
    }
}
