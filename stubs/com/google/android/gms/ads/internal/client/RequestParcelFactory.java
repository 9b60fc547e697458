// Stand-in for AdMob's request parcel factory (no public name): INSTANCE.create(context, request).
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public final class RequestParcelFactory {
    public static final RequestParcelFactory INSTANCE = new RequestParcelFactory();

    public RequestData create(Context context, RequestData request) {
        return request;
    }
}
