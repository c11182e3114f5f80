package com.lanvotro.instrument.internal;

/**
 * A mutable box for a single value; the no-argument constructor leaves it null.
 */
public final class ValueHolder<V> {
    public V value;

    public ValueHolder(V value) {
        this.value = value;
    }

    public final V getValue() {
        return value;
    }

    public final void setValue(final V v) {
        value = v;
    }

    public ValueHolder() {}
}
