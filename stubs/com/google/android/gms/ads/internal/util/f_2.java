// Stand-in: the decompiled code calls Kotlin's Intrinsics under this name; each member hands on to the real one.
package com.google.android.gms.ads.internal.util;

import kotlin.jvm.internal.Intrinsics;

public final class f_2 {
    private f_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void j(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void k(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static String r(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }

    public static void u(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
