// Stand-in for AdMob's InterstitialAdLoadCallback under the name the interstitial adapter calls: c failed, d loaded.
package b6;

public abstract class b_2 {
    public void c(com.google.android.gms.ads.d_2 error) {
    }

    public void d(Object interstitialAd) {
    }
}
