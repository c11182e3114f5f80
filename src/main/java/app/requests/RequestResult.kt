package app.requests

/** The outcome of a request: its status [code] (0 for success, negative for a failure). */
class RequestResult(@JvmField val code: Int) {
    override fun toString(): String = "RequestResult(code=$code)"
}
