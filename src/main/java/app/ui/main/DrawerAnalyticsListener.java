package app.ui.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import databinding.ActivityMainBinding;

/**
 * Only c has an effect; the other drawer callbacks do nothing.
 */
public final class DrawerAnalyticsListener implements DrawerLayout.DrawerListener {
	public final ActivityMainBinding binding;

	public DrawerAnalyticsListener(ActivityMainBinding mainBinding)
	{
		binding = mainBinding;
	}

	@Override
	public final void d(final View view)
	{
	}

	@Override
	public final void onDrawerSlide(final View view, final float f)
	{
		com.google.android.gms.ads.internal.util.f_2.k(view, "drawerView");
	}

	@Override
	public final void onDrawerStateChanged(final int i)
	{
	}

	@Override
	public final void c(final View view)
	{
		// Logs an impression when the view is the settings drawer
		if (com.google.android.gms.ads.internal.util.f_2.c(view, binding.drawerContent.root))
		{
			// Other drawer views opening do not log this event.
			w8.a_2.a(y9.a_2.a).a("Setting_impression", null);
		}
	}

}
