package util

/** Lazy values of the screens; the index is the caller's number for the value. */
object LoggerFactory {
    /** A lazy value made by [initializer] on first use, with [mode]'s synchronization. */
    @JvmStatic
    fun <T> createLazy(index: Int, initializer: () -> T, mode: LazyThreadSafetyMode): Lazy<T> =
        lazy(mode, initializer)
}
