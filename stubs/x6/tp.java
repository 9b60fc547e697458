// Stand-in for AdMob's internal logger under the name the native adapter calls (h = warning, e = error).
package x6;

import android.util.Log;

public final class tp {
    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
