package textcodec

/** Hands out the number its callers mix into the keys of their blank literals. */
object PepperSource {
    @JvmStatic fun value(): Int = 0
}
