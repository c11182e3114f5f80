package com.google.common.collect;

/**
 * A list that can't be changed, held in an array.
 */
public final class h1_2<E> extends m0_2<E> {
    /** The empty list. */
    public static final h1_2<Object> e = new h1_2<>(new Object[0]);

    private final Object[] array;

    h1_2(Object[] array) {
        this.array = array;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) array[index];
    }

    @Override
    public int size() {
        return array.length;
    }
}
