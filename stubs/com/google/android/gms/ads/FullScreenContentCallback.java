// Stand-in for AdMob's FullScreenContentCallback: an interstitial's dismissed, failed to show, impression and shown
// events.
package com.google.android.gms.ads;

/**
 * Lacks AdMob's onAdClicked; the other hooks match.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
