// Stand-in name: the decompiled data classes fold a field into their hashCode under this name (R8's outline of
// (hash + field.hashCode()) * multiplier; a null field adds 0, as in Kotlin's data classes).
package hashing;

public final class HashCodes {
    public static int combine(String field, int hash, int multiplier) {
        return (hash + (field == null ? 0 : field.hashCode())) * multiplier;
    }
}
