// Stand-in for AdMob's IAdManager (the banner's internal ad manager); destroy ends the ad.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface IAdManager {
    void destroy() throws RemoteException;
}
