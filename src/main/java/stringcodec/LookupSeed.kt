package stringcodec

/** Hands out the number its callers mix into the keys of their blank literals. */
object LookupSeed {
    @JvmStatic fun seed(): Int = 0
}
