package reflect

/** Hands out the number its callers mix into the keys of their blank literals. */
object NameKeyProvider {
    @JvmStatic fun key(): Int = 0
}
