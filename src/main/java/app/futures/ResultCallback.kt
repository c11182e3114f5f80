package app.futures

/** Told how a future ended. */
interface ResultCallback {
    fun onSuccess(result: Any?)

    fun onFailure(exception: Throwable)
}
