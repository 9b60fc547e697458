package appcontext;

import android.content.Context;

/**
 * Stands in for Hilt's ApplicationContextModule_ProvideContextFactory, for the module above.
 */
public final class AppContextModules {
    public static Context provideContext(AppContextModule module) {
        return module.applicationContext;
    }
}
