package app.dashboard.state

data class ApiFailure(
    override val code: String,
    override val message: String,
    private val throwable: Throwable?
) : ApiError(code, message) {
    override fun getThrowable(): Throwable? {
        return throwable
    }

    override fun toString(): String {
        return "ApiFailure[code = $code, message = $message, throwable = ${throwable?.stackTraceToString()}]"
    }
}
