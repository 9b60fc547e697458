package app.bootstrap;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.module.vpncore.impl.DefaultNotificationFactory;
import com.belrador.vpn.App;
import com.belrador.vpn.R;

import core.AppContext;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The application's base: it holds the app graph and injects App before App's own onCreate code
 * runs.
 */
public class ProxyApplication extends Application implements GeneratedComponentManager<Object> {
    static {
        // Switch the default night mode to MODE_NIGHT_YES and let every live delegate apply it
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        // Set at class load, so it is in place before the application instance is created.
        DefaultNotificationFactory.iconResId = R.drawable.ic_baseline_vpn_key_24;
    }

    // Builds the one AppComponent on first request.
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new AppComponent(new ApplicationContextModule(this), null));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        AppContext.INSTANCE.setInstance(this);
        ((AppConfigurer) generatedComponent()).configure((App) this);
        super.onCreate();
    }
}
