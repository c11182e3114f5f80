package entrypoints;

import dagger.hilt.EntryPoints;

/**
 * Looks an entry point up on the component of an activity.
 */
public final class EntryPointResolver {
    private EntryPointResolver() {
    }

    public static Object getEntryPoint(Object owner, Class<?> entryPoint) {
        return EntryPoints.get(owner, entryPoint);
    }
}
