package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object AltKeySeed {
    @JvmStatic fun value(): Int = 0
}
