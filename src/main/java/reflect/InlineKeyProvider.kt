package reflect

/** Hands out the number its callers mix into the keys of their blank literals. */
object InlineKeyProvider {
    @JvmStatic fun key(): Int = 0
}
