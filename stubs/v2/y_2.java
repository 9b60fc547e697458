// Stand-in for AdMob's background load task under the name the native adapter calls.
package v2;

import android.os.RemoteException;
import android.util.Log;

public final class y_2 implements Runnable {
    private final t5.b_2 loader;
    private final y5.q_2 request;

    public y_2(t5.b_2 loader, y5.q_2 request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.c.w1(loader.a.a(loader.b, request));
        } catch (RemoteException e) {
            Log.e("Ads", "Failed to load ad.", e);
        }
    }
}
