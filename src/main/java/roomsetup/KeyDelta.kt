package roomsetup

/** Hands out the number its callers mix into the keys of their blank literals. */
object KeyDelta {
    @JvmStatic fun key(): Int = 0
}
