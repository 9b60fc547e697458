// Stand-in for AdMob's InterstitialAd base under the name the interstitial's onDestroy observer calls: setListener
// sets (or, with null, clears) the full-screen content callback.
package interstitial;

public abstract class InterstitialAdHolder {
    protected t5.g_2 callback;

    public void setListener(t5.g_2 callback) {
        this.callback = callback;
    }
}
