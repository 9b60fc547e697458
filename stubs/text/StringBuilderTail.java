// Stand-in name: the decompiled data classes end their toString under this name (R8's outline of append, append,
// toString).
package text;

public final class StringBuilderTail {
    public static String finish(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}
