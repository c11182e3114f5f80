package app.consumers

/** Takes values one at a time. */
interface ValueConsumer {
    fun accept(value: Any?)
}
