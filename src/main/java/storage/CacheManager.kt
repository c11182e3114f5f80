package storage

/** Keeps values that outlive the session, by key. */
object CacheManager {
    /** Stores [value] under [key], replacing the value stored before. */
    @JvmStatic
    fun putValueForKey(key: String, value: String): Result<Unit> = CacheQueries.putPersistent(key, value)
}
