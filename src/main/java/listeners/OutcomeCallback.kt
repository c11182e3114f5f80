package listeners

/** Told the outcome of a request: its value, or the status code it failed with. */
interface OutcomeCallback {
    fun onSuccess(value: Any?)

    fun onFailure(status: Int)
}
