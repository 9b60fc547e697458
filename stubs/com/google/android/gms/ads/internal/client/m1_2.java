// Stand-in for AdMob's remote ad loader under the name the native adapter calls (w1 = loadAd).
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public final class m1_2 {
    private final n1_2 target;

    public m1_2(n1_2 target) {
        this.target = target;
    }

    public void w1(y5.q_2 request) throws RemoteException {
        target.load(request);
    }
}
