package checks

/** Argument and state checks. */
object Checks {
    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }

    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }

    /** Throws an [IllegalStateException] with [message] unless [expression] holds. */
    @JvmStatic
    fun checkState(message: String, expression: Boolean) {
        if (!expression) throw IllegalStateException(message)
    }

    /** Throws an [IllegalStateException] with [message] unless [expression] holds. */
    @JvmStatic
    fun check(message: String, expression: Boolean) {
        if (!expression) throw IllegalStateException(message)
    }

    /** Throws an [IllegalArgumentException] with [message] unless [expression] holds. */
    @JvmStatic
    fun checkArgument(message: String, expression: Boolean) {
        if (!expression) throw IllegalArgumentException(message)
    }

    /** [value], or a [NullPointerException] with [message] when it is null. */
    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T {
        if (value == null) throw NullPointerException(message)
        return value
    }
}
