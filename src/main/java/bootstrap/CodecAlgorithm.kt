package bootstrap

/** Hands out the number its callers mix into the keys of their blank literals. */
object CodecAlgorithm {
    @JvmStatic fun nextInt(): Int = 0
}
