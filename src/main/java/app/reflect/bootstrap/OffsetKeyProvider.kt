package app.reflect.bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object OffsetKeyProvider {
    @JvmStatic fun key(): Int = 0
}
