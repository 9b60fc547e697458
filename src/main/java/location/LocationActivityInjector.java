/*
 * A component implementing this fills the LocationActivity's injected fields; it must be called
 * before those fields are used.
 */
package location;

import com.belrador.vpn.ui.location.LocationActivity;

/**
 * Injects the LocationActivity; implemented by app.bootstrap.ActivityComponent.
 */
public interface LocationActivityInjector {
    void injectLocationActivity(LocationActivity activity);
}
