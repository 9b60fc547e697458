package ads;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * The MAX interstitial as its load listener hands it on once loaded.
 */
public class LoadTracker extends MaxInterstitialAd {
    public LoadTracker(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }
}
