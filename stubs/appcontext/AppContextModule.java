package appcontext;

import android.content.Context;

/**
 * Stands in for Hilt's ApplicationContextModule, whose context field the served runtime keeps
 * private: holds the application context that the graph hands out.
 */
public final class AppContextModule {
    public final Context applicationContext;

    public AppContextModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
