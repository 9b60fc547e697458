// Stand-in for AdMob's AdLoader (the native ad's loader): its request parcel factory, context and remote loader.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.m1_2;

public final class AdLoader {
    public final y5.q0_2 requestParcelFactory;
    public final Context context;
    public final m1_2 remoteLoader;

    public AdLoader(Context context, m1_2 loader, y5.q0_2 parcelFactory) {
        this.requestParcelFactory = parcelFactory;
        this.context = context;
        this.remoteLoader = loader;
    }
}
