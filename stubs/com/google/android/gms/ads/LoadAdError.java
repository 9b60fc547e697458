// Stand-in for AdMob's LoadAdError. The stand-in network fills every request whose ad unit id has AdMob's form
// (ca-app-pub-<publisher>/<unit>) and refuses any other.
package com.google.android.gms.ads;

/**
 * check exists only here; its code 1 is AdMob's invalid-request code.
 */
public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The error a load of this ad unit gets, or null when the unit is filled. */
    public static LoadAdError check(String adUnitId) {
        if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
            return null;
        }
        return new LoadAdError(1, "Invalid ad unit ID: " + adUnitId);
    }
}
