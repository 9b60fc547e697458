/*
 * Declares the one method a component implements to inject a SubscribeActivity.
 */
package subscribe;

import com.belrador.vpn.ui.subscribe.SubscribeActivity;

/**
 * Injects the SubscribeActivity; implemented by app.bootstrap.ActivityComponent.
 */
public interface SubscribeActivityInjector {
    void injectSubscribeActivity(SubscribeActivity activity);
}
