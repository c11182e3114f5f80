/*
 * Runs a one-time static initializer when the class loads. It registers the AEAD wrapper and,
 * unless only FIPS mode is allowed, a RegistryConfig, turning any GeneralSecurityException into a
 * class-load failure.
 */
package app.crypto.aead;

import config.RegistryConfig;

import crypto.Registry;

import java.security.GeneralSecurityException;

import protos.EventStore;

public abstract class TinkConfigRegistrar {
    public static final int version;

    static {
        version = 0;
        new RegistryConfig(9);
        int configNameField = EventStore.CONFIG_NAME_FIELD_NUMBER;
        try {
            Registry.registerWrapper(AeadWrapperFactory.INSTANCE);
            if (!com.google.crypto.tink.config.internal.TinkFipsUtil.useOnlyFips()) {
                Registry.registerConfig(new RegistryConfig(9), true);
            }
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
