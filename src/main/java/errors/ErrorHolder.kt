package errors

/** Holds the last error reported to it. */
open class ErrorHolder {
    var error: Throwable? = null
}
