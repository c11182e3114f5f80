package results

import listeners.OutcomeCallback

/** Hands [value] to [callback]'s success. [owner] is the object that posted the task. */
class SuccessTask(
    private val owner: Any?,
    private val callback: OutcomeCallback,
    private val value: Any?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        callback.onSuccess(value)
    }
}
