package codec

/** Hands out the number its callers mix into the keys of their blank literals. */
object SeedTable {
    @JvmStatic fun key(): Int = 0
}
