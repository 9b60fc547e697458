/*
 * Click listener that opens or closes the main layout's start drawer, with animation, by an action
 * code fixed when the listener is built.
 */
package app.ui.main;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import databinding.ActivityMainBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * action 0 closes the start drawer; any other value opens it.
 */
public final class DrawerClickListener implements View.OnClickListener {
    public final ActivityMainBinding binding;
    public final int action;

    public DrawerClickListener(ActivityMainBinding mainBinding, int action)
    {
        this.action = action;
        binding = mainBinding;
    }

    @Override
    public final void onClick(View view)
    {
        switch (action) {
            case 0:
                // The check runs on every click, so a null binding throws before the drawer is
                // touched.
                Intrinsics.checkNotNullParameter(binding, "$activityMainBinding");
                DrawerLayout drawerLayout = binding.drawerLayout;
                // GravityCompat.START resolves to the left or right edge by layout direction, and
                // true animates the move.
                drawerLayout.closeDrawer(GravityCompat.START, true);
                return;
            default:
                Intrinsics.checkNotNullParameter(binding, "$activityMainBinding");
                drawerLayout = binding.drawerLayout;
                drawerLayout.openDrawer(GravityCompat.START, true);
                return;
        }
    }
}
