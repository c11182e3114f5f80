/*
 * Holds the app's MasterConfigManager behind a Kotlin Lazy, so it is built on the first getService
 * or getInstance call and that same object is returned afterwards.
 */
package app.config;

import kotlin.Lazy;

import k1.LoggerFactory;

public final class RemoteConfig {

    public static final RemoteConfig INSTANCE = new RemoteConfig();

    public static final Lazy lazyService$delegate = LoggerFactory.createLazy(6);

    public static MasterConfigManager getService() {
        return (MasterConfigManager) lazyService$delegate.getValue();
    }

    /** The configuration service, under the name most callers use. */
    public static MasterConfigManager getInstance() {
        return getService();
    }
}
