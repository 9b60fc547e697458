package app.ui.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.belrador.vpn.ui.main.MainActivity;

import databinding.ActivityMainBinding;

/**
 * action 0 calls b on the drawer view; any other value calls o.
 */
public final class DrawerClickListener implements View.OnClickListener {
    public final ActivityMainBinding binding;
    public final int action;

    public DrawerClickListener(ActivityMainBinding mainBinding, int type)
    {
        action = type;
        binding = mainBinding;
    }

    @Override
    public final void onClick(View view)
    {
        switch (action) {
            case 0:
               int mode = MainActivity.initialMode;
                com.google.android.gms.ads.internal.util.f_2.k(binding, "$activityMainBinding");
                DrawerLayout drawerLayout = binding.drawerLayout;
                // Lookup and the error message use the same gravity value.
                View drawerView = drawerLayout.d(8388611);
                // If no drawer view has this gravity, the click throws IllegalArgumentException.
                if (drawerView != null)
                {
                    drawerLayout.b(drawerView, true);
                    return;
                }
                throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.i(8388611));
            default:
                mode = MainActivity.initialMode;
                com.google.android.gms.ads.internal.util.f_2.k(binding, "$activityMainBinding");
                drawerLayout = binding.drawerLayout;
                drawerView = drawerLayout.d(8388611);
                if (drawerView != null)
                {
                    drawerLayout.o(drawerView, true);
                    return;
                }
                throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.i(8388611));
        }
    }
}
