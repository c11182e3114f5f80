package reflect

/** Hands out the number its callers mix into the keys of their blank literals. */
object OffsetSource {
    @JvmStatic fun seed(): Int = 0
}
