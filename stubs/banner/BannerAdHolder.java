// Stand-in for AdMob's BaseAdView (the banner view's base) under the name the banner's onDestroy observer calls:
// delegate.i is the loaded ad's manager, set once the ad loads.
package banner;

import android.content.Context;
import android.widget.FrameLayout;

import shared.RemoteAdManager;

public class BannerAdHolder extends FrameLayout {
    public final Delegate delegate = new Delegate();
    protected t5.a_2 listener;

    public BannerAdHolder(Context context) {
        super(context);
    }

    public void setAdListener(t5.a_2 listener) {
        this.listener = listener;
    }

    public static final class Delegate {
        public RemoteAdManager i;
    }
}
