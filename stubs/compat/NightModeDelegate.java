package compat;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

/**
 * AppCompatDelegate's default night mode under the name ProxyApplication uses (AppCompatDelegate keeps these statics
 * private): its one live delegate hands the mode on to AppCompatDelegate, which applies it to every live activity.
 */
public class NightModeDelegate {
    public static int defaultNightMode = AppCompatDelegate.MODE_NIGHT_UNSPECIFIED;
    public static final Object delegatesLock = new Object();
    static final NightModeDelegate APP_COMPAT = new NightModeDelegate();
    public static final List<WeakReference<NightModeDelegate>> activeDelegates =
            Collections.singletonList(new WeakReference<>(APP_COMPAT));

    public void applyDayNight() {
        AppCompatDelegate.setDefaultNightMode(defaultNightMode);
    }
}
