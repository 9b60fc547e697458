// Stand-in for AdMob's background load task (no public name): it loads the AdLoader's request off the main thread.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.internal.client.RequestData;

public final class LoadAdTask implements Runnable {
    private final AdLoader loader;
    private final RequestData request;

    public LoadAdTask(AdLoader loader, RequestData request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.remoteLoader.loadAd(loader.requestParcelFactory.create(loader.context, request));
        } catch (RemoteException e) {
            AdsLog.e("Failed to load ad.", e);
        }
    }
}
