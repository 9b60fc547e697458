// Stand-in for AdMob's BaseAdView (the banner view's base): delegate.adManager is the loaded ad's manager, set once the
// ad loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.client.IAdManager;

/**
 * The delegate holds only adManager, null until AdView loads.
 */
public class BaseAdView extends FrameLayout {
    public final Delegate delegate = new Delegate();
    protected AdListener listener;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public static final class Delegate {
        public IAdManager adManager;
    }
}
