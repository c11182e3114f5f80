package app.dashboard.state

data class NullValueFailure(
    private val throwable: Throwable?
) : ApiError("NULL_VALUE", "Body is null") {
    override fun getThrowable(): Throwable? {
        return throwable
    }

    override fun toString(): String {
        return "NullValueFailure[code = $code, message = $message, throwable = ${throwable?.stackTraceToString()}]"
    }
}
