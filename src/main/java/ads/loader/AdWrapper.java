package ads.loader;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a loaded ad value with the listener that forwards its callbacks.
 */
public final class AdWrapper<T extends Object> extends nativead.NativeAdHolder {
    public final T value;
    public final ForwardingListener wrapperListener;

    public AdWrapper(T value, ForwardingListener wrapperListener) {
        Intrinsics.checkNotNullParameter(wrapperListener, "wrapperListener");
        this.value = value;
        this.wrapperListener = wrapperListener;
        this.ad = value;
        this.slot = wrapperListener;
    }
}
