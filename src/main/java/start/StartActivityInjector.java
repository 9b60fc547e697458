/*
 * Declares the one method a component implements to inject a StartActivity.
 */
package start;

import com.belrador.vpn.ui.start.StartActivity;

/**
 * Injects the StartActivity; implemented by app.bootstrap.ActivityComponent.
 */
public interface StartActivityInjector {
    void injectStartActivity(StartActivity activity);
}
