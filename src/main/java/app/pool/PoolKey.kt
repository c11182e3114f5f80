package app.pool

/** A key of a grouped pool; [offer] hands the key back to be reused once it is no longer needed. */
interface PoolKey {
    fun offer()
}
