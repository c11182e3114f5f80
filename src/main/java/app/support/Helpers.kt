package app.support

/** Small helpers of the generated code. */
object Helpers {
    /** Joins the parts into one string. */
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("") { it.toString() }

    /** Fails with [cause] when it is a throwable, else with an error naming it. */
    @JvmStatic
    fun fail(cause: Any?) {
        if (cause is Throwable) throw cause
        throw IllegalStateException(cause.toString())
    }
}
