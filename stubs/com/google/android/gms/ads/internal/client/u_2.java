// Stand-in for AdMob's native ad loader builder under the name the native adapter calls: t2 sets the native-ad
// listener, I0 the AdListener, w builds the loader. A load answers once on the main looper: the native ad to the
// native-ad listener, or the error to the AdListener.
package com.google.android.gms.ads.internal.client;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public final class u_2 extends n1_2 {
    private final String adUnitId;
    private x6.fm nativeListener;
    private y5.j0_2 adListener;

    public u_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void t2(x6.fm listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void I0(y5.j0_2 listener) throws RemoteException {
        this.adListener = listener;
    }

    public m1_2 w() throws RemoteException {
        return new m1_2(this);
    }

    @Override
    public void load(y5.q_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            com.google.android.gms.ads.LoadAdError error = com.google.android.gms.ads.LoadAdError.check(adUnitId);
            if (error != null) {
                adListener.a.onAdFailedToLoad(error);
                return;
            }
            nativeListener.a.onNativeAdLoaded(new com.google.android.gms.ads.nativead.NativeAd(adUnitId, adListener.a));
            adListener.a.onAdLoaded();
        });
    }
}
