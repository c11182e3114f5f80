package runner

import app.tasks.QueuingExecutor

/** Runs a queued [task], then lets [executor] start the next one, even when the task fails. */
class QueuedRunnable(
    private val kind: Int,
    private val executor: QueuingExecutor,
    private val task: Runnable,
) : Runnable {
    override fun run() {
        try {
            task.run()
        } finally {
            executor.scheduleNext()
        }
    }
}
