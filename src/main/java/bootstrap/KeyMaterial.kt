package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object KeyMaterial {
    @JvmStatic fun key(): Int = 0
}
