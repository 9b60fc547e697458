/*
 * Reports a shown AppLovin MAX interstitial's events to a LoadListener that may be null, each
 * tagged "max_int". Display and display failure go to onComplete with true or false, hide goes to
 * onClosed and clicks go to onClicked. Load success and load failure are ignored here, and with no
 * callback every event is dropped.
 */
package ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.library.ad.adapter.ApplovinIntAd;

import ads.loader.LoadListener;

import java.util.Objects;

public final class ApplovinInterstitialEventListener implements com.applovin.mediation.MaxAdListener {
    public final LoadListener callback;
    public final ApplovinIntAd adapter;

    public ApplovinInterstitialEventListener(
            LoadListener callback,
            ApplovinIntAd adapter) {
        this.callback = callback;
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // The field is read into a local so one null check covers the call.
        LoadListener callback = this.callback;
        if (callback != null) {
            // requireNonNull throws NullPointerException for a null adapter before the callback is
            // called; each report below repeats this check.
            Objects.requireNonNull(adapter);
            callback.onComplete("max_int", true);
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        LoadListener callback = this.callback;
        if (callback != null) {
            Objects.requireNonNull(adapter);
            // A hidden ad is reported as onClosed.
            callback.onClosed("max_int");
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        LoadListener callback = this.callback;
        if (callback != null) {
            Objects.requireNonNull(adapter);
            // Clicks are reported as onClicked.
            callback.onClicked("max_int");
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        LoadListener callback = this.callback;
        if (callback != null) {
            Objects.requireNonNull(adapter);
            callback.onComplete("max_int", false);
        }
    }


}
