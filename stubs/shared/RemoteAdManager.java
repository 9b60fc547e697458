// Stand-in for AdMob's internal ad manager under the name the banner's onDestroy observer calls; destroy ends the ad.
package shared;

import android.os.RemoteException;

public interface RemoteAdManager {
    void destroy() throws RemoteException;
}
