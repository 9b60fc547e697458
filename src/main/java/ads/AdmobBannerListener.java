/*
 * Receives events from a shown banner: clicks and closes go to the LoadListener tagged "ban", and
 * each impression logs a parameterless AD_IMPRESSION event to Firebase Analytics plus a debug log
 * line.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import java.util.Objects;

import ads.loader.LoadListener;

public final class AdmobBannerListener extends AdListener {
    public final LoadListener callback;
    public final AdmobBannerAdapter adapter;

    public AdmobBannerListener(LoadListener callback, AdmobBannerAdapter adapter) {
        this.callback = callback;
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked() {
        // requireNonNull throws NullPointerException for a null adapter before the callback runs.
        Objects.requireNonNull(adapter);
        callback.onClicked("ban");
    }

    @Override
    public void onAdClosed() {
        Objects.requireNonNull(adapter);
        callback.onClosed("ban");
    }

    @Override
    public void onAdImpression() {
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("AD_IMPRESSION", null);
        Log.d("AD_IMPRESSION", "AD_IMPRESSION");
    }
}
