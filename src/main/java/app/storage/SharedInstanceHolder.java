/*
 * Returns a SecureStorage from a shared kotlin Lazy, which computes it on first use and reuses it
 * after.
 */
package app.storage;

import k1.LoggerFactory;

import kotlin.Lazy;

public abstract class SharedInstanceHolder {
    public static final Lazy lazyInstance = LoggerFactory.createLazy(23);

    public static SecureStorage getInstance() {
        return (SecureStorage) lazyInstance.getValue();
    }
}
