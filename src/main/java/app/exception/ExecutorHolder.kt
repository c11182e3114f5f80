package app.exception

import java.util.concurrent.Executor

/** Shared executors. */
object ExecutorHolder {
    /** Runs each task at once on the calling thread. */
    @JvmField
    val DIRECT: Executor = Executor { it.run() }
}
