package supply

/** Supplies a value when asked. */
interface ValueSource {
    fun get(): Any?
}
