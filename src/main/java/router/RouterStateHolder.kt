package router

import logging3.LogSink

/** The state of the router session the app is connected to, and the loggers of its clients. */
open class RouterStateHolder {
    companion object {
        /** The log sink of [tag] that the router session's clients write to. */
        @JvmStatic
        fun createLogger(tag: String): LogSink = app.devices4.RouterStateHolder.createLogger(tag)

        /** The log sink of [tag]; the same as [createLogger]. */
        @JvmStatic
        fun get(tag: String): LogSink = createLogger(tag)
    }
}
