package crypto;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import config.RegistryConfig;

/** The registered primitive wrappers, one for each primitive type, and the registered configurations. */
public final class Registry {

    private static final Map<Class, PrimitiveWrapper> wrappers = new ConcurrentHashMap<>();

    private static final List<RegistryConfig> configs = new CopyOnWriteArrayList<>();

    private Registry() {
    }

    /** Registers {@code wrapper} for its primitive type; another wrapper already there for it is an error. */
    public static synchronized void registerWrapper(PrimitiveWrapper wrapper) throws GeneralSecurityException {
        Class primitiveClass = wrapper.getPrimitiveClass();
        PrimitiveWrapper existing = wrappers.get(primitiveClass);
        if (existing != null && existing.getClass() != wrapper.getClass()) {
            throw new GeneralSecurityException("Attempted overwrite of a registered PrimitiveWrapper for type " + primitiveClass);
        }
        wrappers.put(primitiveClass, wrapper);
    }

    /** Registers {@code config}; {@code newKeyAllowed} tells whether new keys may be made with it. */
    public static synchronized void registerConfig(RegistryConfig config, boolean newKeyAllowed) throws GeneralSecurityException {
        configs.add(config);
    }

    public static PrimitiveWrapper getWrapper(Class primitiveClass) {
        return wrappers.get(primitiveClass);
    }
}
