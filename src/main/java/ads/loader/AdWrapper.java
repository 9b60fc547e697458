package ads.loader;

/**
 * Pairs a loaded ad value with the listener that forwards its callbacks.
 */
public final class AdWrapper<T extends Object> extends nativead.NativeAdHolder {
    public final T value;
    public final ForwardingListener wrapperListener;

    public AdWrapper(T value, ForwardingListener wrapperListener) {
        com.google.android.gms.ads.internal.util.f_2.k(wrapperListener, "wrapperListener");
        this.value = value;
        this.wrapperListener = wrapperListener;
        this.ad = value;
        this.slot = wrapperListener;
    }
}
