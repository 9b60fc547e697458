// Stand-in for AdMob's LoadAdError under the name the code calls. The stand-in network fills every request whose ad
// unit id has AdMob's form (ca-app-pub-<publisher>/<unit>) and refuses any other.
package com.google.android.gms.ads;

public final class d_2 extends a_2 {
    public d_2(int code, String message) {
        super(code, message);
    }

    /** The error a load of this ad unit gets, or null when the unit is filled. */
    public static d_2 check(String adUnitId) {
        if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
            return null;
        }
        return new d_2(1, "Invalid ad unit ID: " + adUnitId);
    }
}
