package app.dashboard.state

/**
 * The failure of a request: a code and a message, and the throwable behind it when there is one.
 * The failure kinds beside it (ApiFailure, HttpFailure, NullValueFailure, UnknownFailure) extend it.
 */
open class ApiError(open val code: String, open val message: String = "") {

    open fun getThrowable(): Throwable? = null

    fun errorCode(): String = code

    fun errorMessage(): String = message

    override fun toString(): String = "ApiError[code = $code, message = $message]"
}
