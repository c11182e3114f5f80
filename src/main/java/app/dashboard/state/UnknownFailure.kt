package app.dashboard.state

data class UnknownFailure(
    override val code: String = "",
    override val message: String = "",
    private val throwable: Throwable? = null
) : ApiError(code, message) {


    override fun getThrowable(): Throwable? {
        return throwable
    }

    override fun toString(): String {
        return "UnknownFailure[code = $code, message = $message, throwable = ${throwable?.stackTraceToString()}]"
    }

}
