// Stand-in for AdMob's InterstitialAdLoadCallback (its AdLoadCallback<InterstitialAd>): failed to load, or loaded.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * Extends no AdLoadCallback, unlike AdMob's.
 */
public abstract class InterstitialAdLoadCallback {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
