package app.home4;

import io.ComponentCache;

/**
 * Each get creates a new ComponentCache, with no caching of its own.
 */
public final class JsonSerializerFactory implements dagger.internal.c_2 {
    @Override
    public final Object get() {
        return new ComponentCache();
    }
}
