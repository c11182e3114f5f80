/*
 * Holds one value built lazily by CommonUtils.createLazy(29) and casts it to ConfigValue each time
 * getInstance reads it.
 */
package config;

import kotlin.Lazy;
import app.dashboard.util.CommonUtils;

public abstract class LazyHolder {
    public static final Lazy lazyInstance = CommonUtils.createLazy(29);

    public static ConfigValue getInstance() {
        return (ConfigValue) lazyInstance.getValue();
    }
}
