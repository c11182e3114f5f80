package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object KeyHolder {
    @JvmStatic fun lazyInt(): Int = 0
}
