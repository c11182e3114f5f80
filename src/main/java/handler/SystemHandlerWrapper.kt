package handler

import android.os.Handler

/** A [HandlerWrapper] over a platform [Handler]. */
class SystemHandlerWrapper(private val handler: Handler) : HandlerWrapper {
    override fun post(task: Runnable): Boolean = handler.post(task)
}
