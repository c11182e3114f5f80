package reflect

/** Hands out the number its callers mix into the keys of their blank literals. */
object CopperKey {
    @JvmStatic fun value(): Int = 0
}
