package ads;

import app.ad.AdEventNames;

/** Placements of the speed test's ads: its interstitial and its banner. */
public final class PermissionGroups {
    public static final String[] interstitialPlacement = AdEventNames.lifecycleEvents;
    public static final String[] bannerPlacement = AdEventNames.pageNames;
}
