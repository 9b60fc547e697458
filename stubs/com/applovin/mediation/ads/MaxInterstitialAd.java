// Stand-in for AppLovin MAX's MaxInterstitialAd. The stand-in network fills every ad unit id of MAX's form (16 hex
// digits) and refuses any other. loadAd answers once on the main looper, loaded or failed; showAd reports displayed,
// then hidden (posted to the main looper); a loaded ad shows once.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public final class MaxInterstitialAd {
    private final String adUnitId;
    private final MaxAd ad;
    private MaxAdListener listener;
    private boolean ready;

    /**
     * The activity is ignored here; AppLovin's ad shows in it.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.ad = () -> adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && adUnitId.matches("[0-9a-f]{16}")) {
                ready = true;
                listener.onAdLoaded(ad);
            } else {
                MaxError error = () -> "Invalid ad unit id: " + adUnitId;
                listener.onAdLoadFailed(adUnitId, error);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            listener.onAdDisplayFailed(ad, () -> "The ad is not ready");
            return;
        }
        ready = false;
        listener.onAdDisplayed(ad);
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdHidden(ad));
    }
}
