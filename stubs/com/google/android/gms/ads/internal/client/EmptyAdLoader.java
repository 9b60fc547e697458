// Stand-in for AdMob's native ad loader target: this base loads nothing (the SDK's fallback when no loader can be
// built); IAdLoaderBuilder is the one that loads.
package com.google.android.gms.ads.internal.client;

public class EmptyAdLoader {
    public void load(RequestData request) {
    }
}
