// Stand-in name: the decompiled data classes start their toString under this name (R8's outline of new StringBuilder).
package text;

public final class StringBuilders {
    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
