// Stand-in for AdMob's native ad loader target: this base loads nothing (the SDK's fallback when no loader can be
// built); u_2 is the one that loads.
package com.google.android.gms.ads.internal.client;

public class n1_2 {
    public void load(y5.q_2 request) {
    }
}
