package codec

/** Hands out the number its callers mix into the keys of their blank literals. */
object TagKeys {
    @JvmStatic fun seed(): Int = 0
}
