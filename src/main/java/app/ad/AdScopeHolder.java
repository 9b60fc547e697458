package app.ad;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * 全局广告协程作用域。
 */
public final class AdScopeHolder implements CoroutineScope {

    public static final AdScopeHolder INSTANCE = new AdScopeHolder();
    /**
     * One scope shared by all users; getCoroutineContext always returns this same instance.
     */
    public static final CoroutineContext scope = Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null));

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope;
    }
}
