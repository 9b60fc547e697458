/*
 * Relays one interstitial's full-screen events to a LoadListener that may be null, under the tag
 * "int". Each impression is logged to Firebase Analytics as AD_IMPRESSION plus a debug log line,
 * whether or not a callback is set.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import java.util.Objects;

import ads.loader.LoadListener;

/**
 * Maps full-screen events to "int" results: failing to show gives onComplete(false), showing gives
 * onComplete(true), dismissal gives onClosed.
 */
public final class AdmobInterstitialCallback extends FullScreenContentCallback {

    public final LoadListener callback;
    public final AdmobInterstitialAdapter adapter;

    public AdmobInterstitialCallback(LoadListener callback, AdmobInterstitialAdapter adapter) {
        this.callback = callback;
        this.adapter = adapter;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // The field is read into a local and null-checked; with no callback the show result and
        // the dismissal are dropped.
        LoadListener callback = this.callback;
        if (callback != null) {
            // requireNonNull throws NullPointerException for a null adapter before the callback is
            // called; each report below repeats this check.
            Objects.requireNonNull(adapter);
            callback.onComplete("int", false);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        LoadListener callback = this.callback;
        if (callback != null) {
            Objects.requireNonNull(adapter);
            callback.onComplete("int", true);
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        LoadListener callback = this.callback;
        if (callback != null) {
            Objects.requireNonNull(adapter);
            callback.onClosed("int");
        }
    }

    @Override
    public void onAdImpression() {
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("AD_IMPRESSION", null);
        Log.d("AD_IMPRESSION", "AD_IMPRESSION");
    }
}
