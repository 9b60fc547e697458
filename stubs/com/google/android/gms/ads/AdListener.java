// Stand-in for AdMob's AdListener: the banner's and the native ad's events (clicked, closed, failed to load,
// impression, loaded, opened). AdMob is not served here and its service is not rebuilt.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
