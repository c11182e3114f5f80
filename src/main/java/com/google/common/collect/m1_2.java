/*
 * Keeps an insertion-ordered copy of the given map behind an unmodifiable view, so later changes
 * to the source don't show and writes through this map fail; lookups and entries read straight
 * from that copy.
 */
package com.google.common.collect;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A map that can't be changed.
 */
public final class m1_2<K, V> extends AbstractMap<K, V> {
    /** The empty map. */
    public static final m1_2<Object, Object> g = new m1_2<>(Collections.emptyMap());

    private final Map<K, V> entries;

    m1_2(Map<K, V> entries) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    @Override
    public V get(Object key) {
        return entries.get(key);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return entries.entrySet();
    }
}
