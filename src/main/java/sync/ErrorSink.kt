package sync

/** Receives the errors of work that failed. */
fun interface ErrorSink {
    fun onError(error: Throwable)
}
