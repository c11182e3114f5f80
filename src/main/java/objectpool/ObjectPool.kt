package objectpool

/** A pool of reusable instances. */
interface ObjectPool {
    /** A pooled instance, or null when the pool is empty. */
    fun acquire(): Any?

    /** Puts [instance] back; false when the pool is full. */
    fun release(instance: Any?): Boolean
}
