// Stand-in for AdMob's internal "Ads" logger (no public name): w logs a warning, e an error.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdsLog {
    public static void w(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
