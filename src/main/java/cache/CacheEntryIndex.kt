/*
 * Keeps cache entries in memory, grouped per URL in concurrent sets held in a concurrent map.
 * store adds an entry to its URL's set, findAll returns that set or an empty one, and find returns
 * the first entry whose vary keys equal every pair in match.
 */
package cache

import io.ktor.util.collections.ConcurrentMap as KeyedLocks
import io.ktor.util.collections.ConcurrentSet
import io.ktor.http.Url
import io.ktor.client.plugins.cache.storage.CacheStorage as CacheEntry
import io.ktor.client.plugins.cache.storage.CachedResponseData as CacheEntry2

class CacheEntryIndex(
    val kind: Int,
) : CacheEntry {

    internal val entriesByUrl = KeyedLocks<Url, MutableSet<CacheEntry2>>()

    override suspend fun store(key: Url, entry: CacheEntry2) {
        // Both kind branches run the same steps, so kind does not change behaviour here.
        when (kind) {
            0 -> {
                val existing = entriesByUrl.computeIfAbsent(key) { ConcurrentSet() }
                // An equal entry is replaced so the newest instance is kept
                if (!existing.add(entry)) {
                    existing.remove(entry)
                    existing.add(entry)
                }
            }
            else -> {
                val existing = entriesByUrl.computeIfAbsent(key) { ConcurrentSet() }
                if (!existing.add(entry)) {
                    existing.remove(entry)
                    existing.add(entry)
                }
            }
        }
    }

    override suspend fun findAll(key: Url): Set<CacheEntry2> = when (kind) {
        0 -> entriesByUrl[key].orEmpty()
        else -> entriesByUrl[key].orEmpty()
    }

    override suspend fun find(key: Url, match: Map<String, String>): CacheEntry2? =
        when (kind) {
            // computeIfAbsent leaves an empty set behind for a URL that had none, so a miss still
            // adds a map key; an empty match map selects the first entry in the set.
            0 -> entriesByUrl.computeIfAbsent(key) { ConcurrentSet() }
            else -> entriesByUrl.computeIfAbsent(key) { ConcurrentSet() }
        }.firstOrNull { entry -> match.all { (name, value) -> entry.varyKeys[name] == value } }

}
