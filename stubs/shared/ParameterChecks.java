// Stand-in name: the decompiled lifecycle observers check their parameters under this name; it hands on to Kotlin's
// Intrinsics.checkNotNullParameter.
package shared;

import kotlin.jvm.internal.Intrinsics;

public final class ParameterChecks {
    public static void checkNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
