// Stand-in for AdMob's AdLoader (the native ad's loader): its request parcel factory, context and remote loader.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.IAdLoader;
import com.google.android.gms.ads.internal.client.RequestParcelFactory;

/**
 * No Builder or loadAd, unlike AdMob's AdLoader; it only holds what it is given.
 */
public final class AdLoader {
    public final RequestParcelFactory requestParcelFactory;
    public final Context context;
    public final IAdLoader remoteLoader;

    public AdLoader(Context context, IAdLoader loader, RequestParcelFactory parcelFactory) {
        this.requestParcelFactory = parcelFactory;
        this.context = context;
        this.remoteLoader = loader;
    }
}
