package com.google.common.collect;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Collects the elements of a list that can't be changed.
 */
public final class j0_2<E> {
    private final List<Object> elements = new ArrayList<>();

    /** Adds the element, which must not be null. */
    public j0_2<E> y(E element) {
        elements.add(Objects.requireNonNull(element));
        return this;
    }

    /** The list of the elements added so far. */
    public h1_2<E> D() {
        return new h1_2<>(elements.toArray());
    }
}
