package cache

import concurrent.KeyedLocks
import http.FlowScope
import app.fakeresponse.CacheEntry
import app.fakeresponse.CacheEntry2

class CacheEntryIndex(
    val kind: Int,
) : CacheEntry {

    /**
     * Entries per key are held in a set, so one key can hold several entries that are matched
     * later against vary keys.
     */
    private val entriesByUrl = KeyedLocks<FlowScope, MutableSet<CacheEntry2>>()

    override suspend fun store(key: FlowScope, entry: CacheEntry2) {
        when (kind) {
            0 -> {
                val existing = entriesByUrl.acquireLock(key, ::mutableSetOf)
                // An equal entry is replaced so the newest instance is kept
                if (!existing.add(entry)) {
                    existing.remove(entry)
                    existing.add(entry)
                }
            }
            else -> {
                val existing = entriesByUrl.acquireLock(key) { mutableSetOf() }
                if (!existing.add(entry)) {
                    existing.remove(entry)
                    existing.add(entry)
                }
            }
        }
    }

    override suspend fun getEntries(key: FlowScope): Set<CacheEntry2> = when (kind) {
        // Reading never creates a set, and an unknown key gives an empty result.
        0 -> entriesByUrl.entries[key].orEmpty()
        else -> entriesByUrl.entries[key].orEmpty()
    }

    /**
     * An entry matches when every pair in match equals its vary-key value. An empty match returns
     * the first entry, and null means nothing matched.
     */
    override suspend fun findMatching(key: FlowScope, match: Map<String, String>): CacheEntry2? =
        when (kind) {
            0 -> entriesByUrl.acquireLock(key, ::mutableSetOf)
            else -> entriesByUrl.acquireLock(key, ::mutableSetOf)
        }.firstOrNull { entry -> match.all { (name, value) -> entry.varyKeys[name] == value } }

}
