package app.strings

/** Hands out the number its callers mix into the keys of their blank literals. */
object ClassNameSeed {
    @JvmStatic fun value(): Int = 0
}
