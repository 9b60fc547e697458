/*
 * Turns one MAX interstitial load into a coroutine result. onAdLoaded logs success through
 * AdapterSupport and resumes with the stored interstitialAd rather than the MaxAd argument.
 * onAdLoadFailed logs the error message before resuming, and display, hide and click events are
 * ignored.
 */
package ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.library.ad.adapter.ApplovinIntAd;

import ads.loader.LoadConfig;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Bridges one interstitial load to a continuation. The continuation receives interstitialAd on
 * success and null on failure.
 */
public final class ApplovinInterstitialLoadListener implements com.applovin.mediation.MaxAdListener {

    public final ApplovinIntAd adapter;
    public final LoadConfig loadParams;
    public final CancellableContinuation<MaxInterstitialAd> continuation;
    public final MaxInterstitialAd interstitialAd;

    public ApplovinInterstitialLoadListener(ApplovinIntAd adapter,
                                     LoadConfig loadParams,
                                     CancellableContinuation<? super MaxInterstitialAd> continuation,
                                     MaxInterstitialAd interstitialAd) {
        this.adapter = adapter;
        this.loadParams = loadParams;
        // The cast narrows the wildcard type so the field can be resumed with a MaxInterstitialAd.
        this.continuation = (CancellableContinuation<MaxInterstitialAd>) continuation;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        AdapterSupport.logLoadSuccess(adapter, loadParams);
        // Logging comes before the resume, so the success is recorded before the caller continues
        // with the ad.
        continuation.resumeWith(interstitialAd);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // A missing error or message is reported as "" so that logLoadFailure never gets a null
        // text.
        String message = error != null ? error.getMessage() : null;
        AdapterSupport.logLoadFailure(adapter, loadParams, message != null ? message : "" , null);
        // Null reaches the caller as an ordinary result, not as an exception.
        continuation.resumeWith(null);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

}
