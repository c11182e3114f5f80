package reflect

/** Hands out the number its callers mix into the keys of their blank literals. */
object KeySource {
    @JvmStatic fun seed(): Int = 0
}
