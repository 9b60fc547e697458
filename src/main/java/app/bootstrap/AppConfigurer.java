/*
 * Hook through which the app graph fills App's dependency fields.
 */
package app.bootstrap;

import com.belrador.vpn.App;

public interface AppConfigurer {
    void configure(App app);
}
