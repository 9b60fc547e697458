// Stand-in for AdMob's internal flag values (no public name): no flag is set, so get() and every read(flag) give false
// and native loads run inline.
package com.google.android.gms.internal.ads;

public final class FlagReader {
    public static final FlagReader INSTANCE = new FlagReader();

    public Object get() {
        return Boolean.FALSE;
    }

    public Object read(Object flag) {
        return Boolean.FALSE;
    }
}
