/*
 * Mutable holder for two Ktor cache storages; both fields start null.
 */
package app.http.cache;

import io.ktor.client.plugins.cache.storage.CacheStorage;

public final class CachePair {

    public CacheStorage primary;
    public CacheStorage secondary;
}
