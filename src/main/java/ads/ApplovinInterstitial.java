package ads;

import android.app.Activity;

/**
 * The MAX interstitial that ApplovinIntAd loads for one ad unit.
 */
public final class ApplovinInterstitial extends LoadTracker {
    public ApplovinInterstitial(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }
}
