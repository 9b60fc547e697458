// Stand-in for AdMob's background load task under the name the native adapter calls.
package v2;

import android.os.RemoteException;
import android.util.Log;

public final class y_2 implements Runnable {
    private final com.google.android.gms.ads.AdLoader loader;
    private final y5.q_2 request;

    public y_2(com.google.android.gms.ads.AdLoader loader, y5.q_2 request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.remoteLoader.w1(loader.requestParcelFactory.a(loader.context, request));
        } catch (RemoteException e) {
            Log.e("Ads", "Failed to load ad.", e);
        }
    }
}
