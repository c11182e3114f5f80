package com.google.common.collect;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Objects;

/**
 * A list that can't be changed.
 */
public abstract class m0_2<E> extends AbstractList<E> {
    /** The iterator of the empty list. */
    public static final k0_2<Object> b = new k0_2<>(h1_2.e, 0);

    m0_2() {
    }

    /** A builder of such a list. */
    public static <E> j0_2<E> w() {
        return new j0_2<>();
    }

    /** The list of the one element, which must not be null. */
    public static <E> m0_2<E> C(E element) {
        return new h1_2<>(new Object[] {Objects.requireNonNull(element)});
    }

    /** The list of the collection's elements, none of which may be null; a list of this kind is given back as it is. */
    @SuppressWarnings("unchecked")
    public static <E> m0_2<E> x(Collection<? extends E> elements) {
        if (elements instanceof m0_2) {
            return (m0_2<E>) elements;
        }
        Object[] array = elements.toArray();
        for (Object element : array) {
            Objects.requireNonNull(element);
        }
        return array.length == 0 ? (m0_2<E>) h1_2.e : new h1_2<>(array);
    }
}
