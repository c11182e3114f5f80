/*
 * A fixed-capacity stack of reusable objects: release pushes an instance into the next free slot
 * and acquire pops the most recently released one, clearing its slot. Capacity comes from
 * maxPoolSize, which must be positive or construction throws IllegalArgumentException. Mode 0
 * accepts any instance. Every other mode first scans the pooled slots by identity and throws
 * IllegalStateException on a duplicate.
 */
package pool

import objectpool.ObjectPool

class SimpleObjectPool(maxPoolSize: Int,
                       val mode: Int ) : ObjectPool {
    var count: Int = 0
    val items: Array<Any?>

    init {
        if (mode != 1) {
            require(maxPoolSize > 0) { "The max pool size must be > 0" }
            items = arrayOfNulls(maxPoolSize)
        } else {
            require(maxPoolSize > 0) { "The max pool size must be > 0" }
            this.items = arrayOfNulls(maxPoolSize)
        }
    }

    override fun acquire(): Any? {
        when (mode) {
            0 -> {
                // An empty pool returns null rather than creating an instance; with A then B
                // released, the first acquire returns B.
                return if (count > 0) {
                    val lastPooledIndex: Int = count - 1
                    val instance: Any? = items[lastPooledIndex]
                    items[lastPooledIndex] = null
                    count = count - 1
                    instance
                } else {
                    null
                }
            }
            else -> {
                return if (count > 0) {
                    val lastPooledIndex: Int = count - 1
                    val instance: Any? = items[lastPooledIndex]
                    items[lastPooledIndex] = null
                    count = count - 1
                    instance
                } else {
                    null
                }
            }

        }
    }

    override fun release(instance: Any?): Boolean {
        when (mode) {
            0 -> {
                // A full pool returns false and keeps nothing, so with capacity 2 a third release
                // is refused.
                if (count < items.size) {
                    items[count] = instance
                    count = count + 1
                    return true
                }
                return false
            }
            else -> {
                // This mode refuses an instance that is already pooled.
                var inPool = false
                // Only slots below count are scanned, since acquire nulls each slot it empties.
                for (i in 0..<count) {
                    if (items[i] === instance) {
                        inPool = true
                        break
                    }
                }
                check(!inPool) { "Already in the pool!" }

                if (count < items.size) {
                    items[count] = instance
                    count = count + 1
                    return true
                }
                return false
            }
        }
    }
}
