package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object CodecChoice {
    @JvmStatic fun decode(): Int = 0
}
