package ads;

import app.ad.AdEventNames;

/** Placements of the interstitial shown on back from the server list. */
public final class AdPlacements {
    public static final String[] back = AdEventNames.lifecycleEvents;
}
