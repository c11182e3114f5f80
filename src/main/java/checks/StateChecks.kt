package checks

/** Checks of an object's state; a failed check throws IllegalStateException. */
object StateChecks {
    @JvmStatic
    fun checkState(expression: Boolean) {
        check(expression)
    }

    @JvmStatic
    fun checkState(message: String, expression: Boolean) {
        check(expression) { message }
    }

    @JvmStatic
    fun ensure(message: String, expression: Boolean) {
        check(expression) { message }
    }
}
