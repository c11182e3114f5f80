/*
 * Walks a list in both directions with a cursor that sits between elements: next reads at the
 * cursor and then moves it up, while previous moves it down and then reads, so next followed by
 * previous gives back the same element. Each change operation throws
 * UnsupportedOperationException.
 */
package com.google.common.collect;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * An iterator over a list that can't change the list.
 */
public final class k0_2<E> implements ListIterator<E> {
    private final List<E> list;
    private int position;

    /**
     * The start position is not checked; with a list of size 3 and position 3, hasNext is false
     * and next throws.
     */
    public k0_2(List<E> list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < list.size();
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(E e) {
        throw new UnsupportedOperationException();
    }
}
