/*
 * Base for adapters that map JSON arrays to Java collections. Its factory b accepts unannotated
 * List, Collection and Set types. The first two share one adapter class and Set uses another, each
 * given an element adapter for the collection's element type and wrapped with d(). Reading adds
 * each element to the collection that h() supplies, and writing iterates the collection in its own
 * order.
 */
package com.squareup.moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import internal.TypeUtils;

public abstract class h_2<C extends Collection<T>, T> extends k_2<C> {
    public static final k_2.a_2 b = new k_2.a_2() {
        @Override
        public k_2<?> a(Type type, Set<? extends Annotation> annotations, r_2 moshi) {
            // The raw type is compared by identity, so implementations such as ArrayList do not
            // match and are declined.
            Class<?> rawType = TypeUtils.rawType(type);

            if (!annotations.isEmpty()) {
                return null;
            }

            k_2<?> result;
            if (rawType == List.class || rawType == Collection.class) {
                result = new i_2(moshi.b(TypeUtils.collectionElementType(type, Collection.class)));
            } else if (rawType == Set.class) {
                result = new j_2(moshi.b(TypeUtils.collectionElementType(type, Collection.class)));
            } else {
                return null;
            }

            return result.d();
        }
    };

    public final k_2<T> a;

    public h_2(k_2<T> elementAdapter) {
        this.a = elementAdapter;
    }

    @Override
    public C a(JsonReader reader) throws IOException {
        // A collection from h() is filled on each read, and elements are added in the order read.
        // Whether duplicates survive depends on the collection h() returns.
        C result = h();
        reader.a();
        while (reader.o()) {
            result.add(a.a(reader));
        }
        reader.e();
        return result;
    }

    public abstract C h();

    @Override
    public void f(p_2 writer, C value) throws IOException {
        writer.a();
        for (T element : value) {
            a.f(writer, element);
        }
        writer.g();
    }

    @Override
    public String toString() {
        return a + ".collection()";
    }
}
