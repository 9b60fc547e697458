package app.bootstrap;

import android.app.Application;

import com.module.vpncore.impl.DefaultNotificationFactory;
import com.belrador.vpn.App;
import com.belrador.vpn.R;

import compat.NightModeDelegate;

import core.AppContext;

import dagger.hilt.internal.GeneratedComponentManager;

import java.lang.ref.WeakReference;

public class ProxyApplication extends Application {
    static {
        // Switch the default night mode to 2 and let every live delegate apply it
        int previousMode = NightModeDelegate.defaultNightMode;
        // Only runs when the mode actually changes, so live delegates are not reapplied
        // needlessly.
        if (NightModeDelegate.defaultNightMode != 2) {
            NightModeDelegate.defaultNightMode = 2;
            // Held while iterating so the delegate list cannot change mid-loop; delegates that
            // have already been collected are skipped.
            synchronized (NightModeDelegate.delegatesLock) {
                for (WeakReference<NightModeDelegate> reference : NightModeDelegate.activeDelegates) {
                    NightModeDelegate delegate = reference.get();
                    if (delegate != null) {
                        delegate.applyDayNight();
                    }
                }
            }
        }

        // Set at class load, so it is in place before the application instance is created.
        DefaultNotificationFactory.iconResId = R.drawable.ic_baseline_vpn_key_24;
    }

    /**
     * Runs before App's own onCreate code: App's fields are injected here, from the graph App hands out.
     */
    @Override
    public void onCreate() {
        AppContext.INSTANCE.setInstance(this);
        ((AppConfigurer) ((GeneratedComponentManager<?>) this).generatedComponent()).configure((App) this);
        super.onCreate();
    }
}
