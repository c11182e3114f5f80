package config

import storage.CacheQueries
import storage.PersistentEntry

/** The values the app keeps across launches (such as which app tours are complete), by key. */
object ConfigStore {
    /** The entry stored under [key], or null when there is none or the store cannot be read. */
    @JvmStatic
    fun get(key: String): PersistentEntry? = CacheQueries.getPersistent(key)
}
