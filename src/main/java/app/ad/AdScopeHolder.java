package app.ad;

import com.google.android.gms.internal.ads.mn;

import coroutine.ServerSelectListener;
import ed.ScopeOwner;
import ed.h0_2;

/**
 * 全局广告协程作用域。
 */
public final class AdScopeHolder implements ScopeOwner {

    public static final AdScopeHolder INSTANCE = new AdScopeHolder();
    /**
     * One scope shared by all users; scopeContext always returns this same instance.
     */
    public static final ServerSelectListener scope = h0_2.b.plus(mn.a(null, 1));

    @Override
    public ServerSelectListener scopeContext() {
        return scope;
    }
}
