package handler

/** Runs tasks on a thread's message queue. */
interface HandlerWrapper {
    fun post(task: Runnable): Boolean
}
