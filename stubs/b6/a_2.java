// Stand-in for AdMob's InterstitialAd under the name the interstitial adapter calls: a loads one and answers once on
// the main looper; b sets the full-screen callback, d the paid listener; e shows it: shown, impression, paid value,
// then dismissed (posted to the main looper). An ad shows once; a second show fails.
package b6;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import interstitial.InterstitialAdHolder;

public final class a_2 extends InterstitialAdHolder {
    private t5.i_2 paidListener;
    private boolean shown;

    public static void a(Context context, String adUnitId, t5.c_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            com.google.android.gms.ads.d_2 error = com.google.android.gms.ads.d_2.check(adUnitId);
            if (error != null) {
                loadCallback.c(error);
            } else {
                loadCallback.d(new a_2());
            }
        });
    }

    public void b(t5.g_2 callback) {
        setListener(callback);
    }

    public void d(t5.i_2 paidListener) {
        this.paidListener = paidListener;
    }

    public void e(Activity activity) {
        if (shown) {
            if (callback != null) callback.b(new com.google.android.gms.ads.a_2(1, "The ad has already been shown."));
            return;
        }
        shown = true;
        if (callback != null) {
            callback.d();
            callback.c();
        }
        if (paidListener != null) paidListener.a(t5.e_2.perImpression());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.a();
        });
    }
}
