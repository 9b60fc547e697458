// Stand-in for AdMob's IAdLoader (the native ad's remote loader): loadAd hands the request to its target.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public final class IAdLoader {
    private final EmptyAdLoader target;

    public IAdLoader(EmptyAdLoader target) {
        this.target = target;
    }

    public void loadAd(RequestData request) throws RemoteException {
        target.load(request);
    }
}
