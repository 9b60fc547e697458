// Stand-in for AdMob's ad loader builder factory under the name the native adapter calls (d = build the builder).
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public final class e_2 {
    private final String adUnitId;

    public e_2(y5.c_2 clientApiBroker, Context context, String adUnitId, com.google.android.gms.internal.ads.i9_2 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new u_2(adUnitId);
    }
}
