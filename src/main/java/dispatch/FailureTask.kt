package dispatch

import listeners.OutcomeCallback

/** Hands the failure [status] to [callback]. [owner] is the object that posted the task. */
class FailureTask(
    private val owner: Any?,
    private val callback: OutcomeCallback,
    private val status: Int,
    private val kind: Int,
) : Runnable {
    override fun run() {
        callback.onFailure(status)
    }
}
