/*
 * Passes a non-null value through unchanged; null throws a message-less NullPointerException.
 */
package guards

/** Null checks. */
object Guard {
    @JvmStatic
    fun <T> requireNonNull(value: T?): T {
        if (value == null) throw NullPointerException()
        return value
    }
}
