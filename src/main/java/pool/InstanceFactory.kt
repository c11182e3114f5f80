package pool

/** Makes a new instance for an object pool. */
interface InstanceFactory {
    fun create(): Any
}
