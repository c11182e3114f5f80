package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object StrideKeySource {
    @JvmStatic fun key(): Int = 0
}
