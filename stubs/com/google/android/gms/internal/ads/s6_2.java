// Stand-in for Firebase datatransport's Logging under the name R8 gave it (a = debug with a format argument,
// c = error, f = info); each hands on to android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class s6_2 {
    public static void a(String tag, String format, Object arg) {
        Log.d(tag, String.format(format, arg));
    }

    public static void c(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void f(String tag, String message) {
        Log.i(tag, message);
    }
}
