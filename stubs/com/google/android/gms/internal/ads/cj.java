// Stand-in for AdMob's internal Preconditions under the name the native adapter calls (i = checkNotNull).
package com.google.android.gms.internal.ads;

public final class cj {
    public static void i(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }
}
