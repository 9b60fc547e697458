// Stand-in for AdMob's ad loader builder factory (no public name): create builds the builder.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.internal.ads.AdapterCreator;

public final class AdLoaderBuilderCall {
    private final String adUnitId;

    public AdLoaderBuilderCall(ClientApiBroker clientApiBroker, Context context, String adUnitId, AdapterCreator adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object create(Context context, boolean remote) {
        return new IAdLoaderBuilder(adUnitId);
    }
}
