// Stand-in name: the native ad's onDestroy observer reads the project's AdWrapper under this name (ad = the native
// ad, slot = the listener its events go through); AdWrapper extends it.
package nativead;

import ads.loader.ForwardingListener;

public abstract class NativeAdHolder {
    public Object ad;
    public ForwardingListener slot;
}
