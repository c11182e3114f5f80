/*
 * Builds a new ComponentCache on each get; ModuleBindings memoizes it.
 */
package app.home4;

import io.ComponentCache;

public final class JsonSerializerFactory implements dagger.internal.Provider {
    @Override
    public final Object get() {
        return new ComponentCache();
    }
}
