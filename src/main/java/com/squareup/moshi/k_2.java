package com.squareup.moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import adapters.NullSafeAdapter;
import internal.LenientAdapter;

/**
 * Base type for value converters. Subclasses implement a to read and f to write. b parses a whole
 * string, rejecting trailing content unless c() allows it, and e writes a value to a string. d()
 * wraps an adapter once in NullSafeAdapter. The nested factory interface is how the array and
 * collection factories shown here offer adapters, returning null to decline.
 */
public abstract class k_2<T> {
    public final T b(String string) throws IOException {
        okio.b_2 buffer = new okio.b_2();
        buffer.q0(string);
        m_2 reader = new m_2(buffer);
        T result = a(reader);
        // After one value is parsed, anything other than END_DOCUMENT means extra content remains,
        // which is an error for non-lenient adapters.
        if (!c() && reader.A() != JsonReader.Token.END_DOCUMENT) {
            throw new JsonDataException("JSON document was not fully consumed.");
        }
        return result;
    }

    public final String e(T value) {
        okio.b_2 buffer = new okio.b_2();
        try {
            f(new n_2(buffer), value);
        } catch (IOException e) {
            // A write failure is rethrown as an unchecked AssertionError, so e declares no
            // IOException.
            throw new AssertionError(e);
        }
        return buffer.Q();
    }

    public abstract T a(JsonReader reader) throws IOException;

    // When true, content left after the parsed value is not treated as an error.
    public boolean c() {
        return this instanceof LenientAdapter;
    }

    /**
     * Returning an existing NullSafeAdapter unchanged keeps repeated calls from nesting wrappers.
     */
    public final k_2<T> d() {
        if (this instanceof NullSafeAdapter) {
            return this;
        }
        return new NullSafeAdapter<>(this);
    }

    public abstract void f(p_2 writer, T value) throws IOException;

    public interface a_2 {
        k_2<?> a(Type type, Set<? extends Annotation> annotations, r_2 moshi);
    }
}
