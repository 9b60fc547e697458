// Stand-in for AdMob's IAdLoaderBuilder (the native ad loader's builder): addNativeAdLoadedListener sets the native-ad
// listener, setAdListener the AdListener, build builds the loader. A load answers once on the main looper: the native
// ad to the native-ad listener, or the error to the AdListener.
package com.google.android.gms.ads.internal.client;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;

public final class IAdLoaderBuilder extends EmptyAdLoader {
    private final String adUnitId;
    private NativeAdLoadedListenerWrapper nativeListener;
    private AdListenerWrapper adListener;

    public IAdLoaderBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void addNativeAdLoadedListener(NativeAdLoadedListenerWrapper listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        this.adListener = listener;
    }

    public IAdLoader build() throws RemoteException {
        return new IAdLoader(this);
    }

    @Override
    public void load(RequestData request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LoadAdError error = LoadAdError.check(adUnitId);
            if (error != null) {
                adListener.listener.onAdFailedToLoad(error);
                return;
            }
            nativeListener.listener.onNativeAdLoaded(new NativeAd(adUnitId, adListener.listener));
            adListener.listener.onAdLoaded();
        });
    }
}
