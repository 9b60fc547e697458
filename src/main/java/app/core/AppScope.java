package app.core;

import com.google.android.gms.internal.ads.mn;

import ed.h0_2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class AppScope implements CoroutineScope {
    /**
     * One shared instance; the class keeps no state of its own.
     */
    public static final AppScope INSTANCE = new AppScope();

    @Override
    public CoroutineContext getCoroutineContext() {
        return h0_2.c.plus(mn.a(null, 1));
    }
}
