// Stand-in name: the decompiled constants join arrays under this name; it hands on to Kotlin's ArraysKt.plus.
package arrays;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    public static String[] concat(String[] first, String[] second) {
        return (String[]) ArraysKt.plus(first, second);
    }
}
