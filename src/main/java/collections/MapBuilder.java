package collections;

import com.google.common.collect.ImmutableMap;

/**
 * Collects entries in insertion order and builds an immutable map of them.
 */
public final class MapBuilder {
    private final ImmutableMap.Builder<Object, Object> builder;

    public MapBuilder(int expectedSize) {
        this.builder = ImmutableMap.builderWithExpectedSize(expectedSize);
    }

    public final MapBuilder put(Object key, Object value) {
        this.builder.put(key, value);
        return this;
    }

    public final ImmutableMap<Object, Object> build() {
        return this.builder.buildOrThrow();
    }
}
