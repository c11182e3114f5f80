/*
 * Wraps a map read-only and compares, hashes and prints by its contents; one shared instance is
 * built at class load.
 */
package app.keys;

import app.measurement.ClientBridge;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ImmutableMap {
    public final Map map;
    public static final ImmutableMap INSTANCE;

    static {
        // The shared instance is built once from a new builder, which is then spent.
        ClientBridge builder = new ClientBridge();
        // A null target means the builder was already used; clearing it below makes any second
        // build on this builder throw IllegalStateException.
        HashMap entries = (HashMap) builder.target;
        if (entries == null) {
            throw new IllegalStateException("cannot call build() twice");
        }
        ImmutableMap built = new ImmutableMap(Collections.unmodifiableMap(entries));
        builder.target = null;
        INSTANCE = built;
    }

    public ImmutableMap(Map map) {
        this.map = map;
    }

    @Override
    public final boolean equals(Object o) {
        // Compares map contents, so two instances with equal entries are equal.
        return !(o instanceof ImmutableMap) ? false : this.map.equals(((ImmutableMap)o).map);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }

}
