package app.dashboard.state

data class HttpFailure(
    override val code: String,
    override val message: String,
    val apiErrorCode: String,
    val apiErrorMessage: String,
    private val throwable: Throwable?
) : ApiError(code, message) {

    override fun getThrowable(): Throwable? {
        return throwable
    }

    override fun toString(): String {
        return "HttpFailure[code = $code, message = $message, apiErrorCode = $apiErrorCode, apiErrorMessage = $apiErrorMessage, throwable = ${throwable?.stackTraceToString()}]"
    }

}
