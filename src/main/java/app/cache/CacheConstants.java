/*
 * Holds one shared Ktor attribute key, named "cache-max-age", for storing a cache max-age value.
 */
package app.cache;

import io.ktor.util.AttributeKey;

public abstract class CacheConstants {
    public static final AttributeKey cacheMaxAgeKey = new AttributeKey("cache-max-age");
}
