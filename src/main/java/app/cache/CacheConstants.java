package app.cache;

import client.ClientLoggerImpl;

public abstract class CacheConstants {
    /**
     * Built once from the string "cache-max-age" and shared by all callers.
     */
    public static final ClientLoggerImpl cacheMaxAgeKey = new ClientLoggerImpl("cache-max-age");
}
