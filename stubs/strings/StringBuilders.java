// Stand-in name: the decompiled data classes start their toString under this name (R8's outline of new StringBuilder;
// of is the same under the name MultiTask calls).
package strings;

public final class StringBuilders {
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder of(String start) {
        return create(start);
    }
}
