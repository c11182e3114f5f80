package app.bootup

/** The codes of the boot-up errors: a failed request, or an answer that reports an error. */
object Constant {
    const val ERROR = "ERROR"
    const val FAILURE = "FAILURE"
}
