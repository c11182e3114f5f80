package com.pelvatix.homeapp.common.utils

/**
 * Represents an event that can be consumed only once.
 *
 * Instances of this class wrap some data, and they can be consumed multiple times, but the data can
 * only be retrieved once.
 *
 * @param T The type of the event's content.
 * @property content The content of the event.
 */
class ConsumableEvent<T>(val content: T) {

    /** Flag indicating whether the event's content has been consumed. */
    var handled = false
        private set

    /**
     * Consumes the event and returns its content if it hasn't been consumed before.
     *
     * @return The content if not consumed before, or null if already consumed.
     */
    fun consume(): T? {
        // A null result can mean already consumed or null content.
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }

    /**
     * Consumes the event and applies the provided action to its content if it hasn't been consumed
     * before.
     *
     * @param action A function to apply to the event's content if it hasn't been consumed.
     */
    fun consumeWith(action: (T) -> Any?) {
        if (!handled) {
            handled = true
            action(content)
        }
    }

    /** The content if not consumed before, else null; consumes the event. Same as [consume]. */
    fun getContentIfNotHandled(): T? = consume()

    /** Applies [action] to the content if not consumed before. Same as [consumeWith]. */
    fun consume(action: (T) -> Any?) = consumeWith(action)

    /**
     * Equality uses content only, so a consumed and an unconsumed event with equal content are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsumableEvent<*>) return false

        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        // Null content hashes to 0.
        return content?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Event(data=$content)"
    }
}
