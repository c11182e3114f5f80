package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object TertiarySeed {
    @JvmStatic fun value(): Int = 0
}
