package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object MaskSeed {
    @JvmStatic fun current(): Int = 0
    @JvmStatic fun value(): Int = 0
}
