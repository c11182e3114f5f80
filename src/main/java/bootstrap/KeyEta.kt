package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object KeyEta {
    @JvmStatic fun value(): Int = 0
}
