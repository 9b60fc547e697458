// Stand-in for AdMob's internal logger under the name the banner's onDestroy observer calls (E = error).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class b1_2 {
    public static void E(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
