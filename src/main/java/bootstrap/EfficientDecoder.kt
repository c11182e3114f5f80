package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object EfficientDecoder {
    @JvmStatic fun thisClass(): Int = 0
}
