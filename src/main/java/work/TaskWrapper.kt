package work

import app.tasks.QueuingExecutor

/** Runs a queued [task], then lets [executor] start the next one, even when the task fails. */
class TaskWrapper(
    private val kind: Int,
    private val task: Runnable,
    private val executor: QueuingExecutor,
) : Runnable {
    override fun run() {
        try {
            task.run()
        } finally {
            executor.scheduleNext()
        }
    }
}
