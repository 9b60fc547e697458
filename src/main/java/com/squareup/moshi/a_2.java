/*
 * Converts JSON arrays to and from Java arrays, including primitive ones. The factory c accepts
 * only array types without annotations. It builds an adapter from the component class and an
 * element adapter, and wraps it with d(). Reading fills a list first, then copies it into an array
 * of the right length. Writing walks the array through reflection.
 */
package com.squareup.moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import internal.TypeUtils;

public final class a_2 extends k_2<Object> {
    public static final k_2.a_2 c = new k_2.a_2() {
        @Override
        public k_2<?> a(Type type, Set<? extends Annotation> annotations, r_2 moshi) {
            Type elementType;
            if (type instanceof GenericArrayType) {
                elementType = ((GenericArrayType) type).getGenericComponentType();
            } else if (type instanceof Class) {
                elementType = ((Class<?>) type).getComponentType();
            } else {
                elementType = null;
            }
            // A plain Class that is not an array has a null component type, so non-array types are
            // declined here.
            if (elementType == null) {
                return null;
            }

            // Any annotation makes this factory decline, leaving the type to other factories.
            if (!annotations.isEmpty()) {
                return null;
            }

            Class<?> elementClass = TypeUtils.rawType(elementType);
            k_2 elementAdapter = moshi.b(elementType);
            // d() returns the adapter wrapped in NullSafeAdapter.
            return new com.squareup.moshi.a_2(elementClass, elementAdapter).d();
        }
    };

    public final Class<?> a;
    public final k_2<Object> b;

    public a_2(Class<?> componentType, k_2<Object> elementAdapter) {
        this.a = componentType;
        this.b = elementAdapter;
    }

    @Override
    public Object a(JsonReader reader) throws IOException {
        // The element count is unknown until the reader loop ends, so values are buffered in a
        // list before the array is sized.
        List<Object> list = new ArrayList<>();
        reader.a();
        while (reader.o()) {
            list.add(b.a(reader));
        }
        reader.e();

        // Array.set unboxes values for primitive component types. For int[], the Integer values
        // from the list end up stored as ints.
        Object array = Array.newInstance(a, list.size());
        for (int i = 0; i < list.size(); i++) {
            Array.set(array, i, list.get(i));
        }
        return array;
    }

    @Override
    public void f(p_2 writer, Object value) throws IOException {
        writer.a();
        // Array.getLength and Array.get work for primitive arrays too, boxing each element for the
        // element adapter.
        int size = Array.getLength(value);
        for (int i = 0; i < size; i++) {
            b.f(writer, Array.get(value, i));
        }
        writer.g();
    }

    @Override
    public String toString() {
        return b + ".array()";
    }
}
