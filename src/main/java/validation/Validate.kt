package validation

/** Argument checks. */
object Validate {
    /** Throws an [IllegalArgumentException] with [message] unless [expression] holds. */
    @JvmStatic
    fun check(message: String, expression: Boolean) {
        if (!expression) throw IllegalArgumentException(message)
    }
}
