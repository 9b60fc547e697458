/*
 * Groups ad placement keys into string arrays and combines interstitial and navigation keys into
 * fullscreen and banner sets.
 */
package app.ad;

import kotlin.collections.ArraysKt;

public final class AdPlacements {

    public static final AdPlacements INSTANCE = new AdPlacements();

    public static final String[] interstitialKeys = {"int", "fb_int", "max_int"};
    public static final String[] navigationKeys = {"nav"};

    public static final String[] fullscreenKeys;

    static {
        // Yields int, fb_int, max_int, nav.
        fullscreenKeys = ArraysKt.plus(interstitialKeys, navigationKeys);
    }

    /**
     * Yields nav, ban, fb_ban.
     */
    public static final String[] bannerKeys = ArraysKt.plus(navigationKeys, new String[]{"ban", "fb_ban"});
}
