/*
 * Pairs a loaded ad with the ForwardingListener that relays its events; the listener must not be
 * null, while the ad may be.
 */
package ads.loader;

import kotlin.jvm.internal.Intrinsics;

public final class AdWrapper<T extends Object> {
    public final T ad;
    public final ForwardingListener wrapperListener;

    public AdWrapper(T ad, ForwardingListener wrapperListener) {
        Intrinsics.checkNotNullParameter(wrapperListener, "wrapperListener");
        this.ad = ad;
        this.wrapperListener = wrapperListener;
    }
}
