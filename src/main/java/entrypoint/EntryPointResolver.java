package entrypoint;

import dagger.hilt.EntryPoints;

/**
 * Looks an entry point up on a component or on the owner of one (application, activity,
 * fragment).
 */
public final class EntryPointResolver {
    private EntryPointResolver() {
    }

    public static Object resolve(Object component, Class<?> entryPoint) {
        return EntryPoints.get(component, entryPoint);
    }
}
