package app.core;

import com.google.android.gms.internal.ads.mn;

import ed.a0_2;
import ed.h0_2;

import pc.e_2;

public final class AppScope implements a0_2 {
    /**
     * One shared instance; the class keeps no state of its own.
     */
    public static final AppScope INSTANCE = new AppScope();

    @Override
    public e_2 o() {
        return h0_2.c.plus(mn.a(null, 1));
    }
}
