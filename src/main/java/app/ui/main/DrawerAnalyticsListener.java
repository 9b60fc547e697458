package app.ui.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import databinding.ActivityMainBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only onDrawerOpened has an effect; the other drawer callbacks do nothing.
 */
public final class DrawerAnalyticsListener implements DrawerLayout.DrawerListener {
	public final ActivityMainBinding binding;

	public DrawerAnalyticsListener(ActivityMainBinding mainBinding)
	{
		binding = mainBinding;
	}

	@Override
	public final void onDrawerClosed(final View drawerView)
	{
	}

	@Override
	public final void onDrawerSlide(final View drawerView, final float slideOffset)
	{
		Intrinsics.checkNotNullParameter(drawerView, "drawerView");
	}

	@Override
	public final void onDrawerStateChanged(final int newState)
	{
	}

	@Override
	public final void onDrawerOpened(final View drawerView)
	{
		// Logs an impression when the view is the settings drawer
		if (Intrinsics.areEqual(drawerView, binding.mainNav.getRoot()))
		{
			// Other drawer views opening do not log this event.
			com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("Setting_impression", null);
		}
	}

}
