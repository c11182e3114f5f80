package app.devices4

import app.logging.DefaultLogger
import logging3.LogSink
import logtags.LogTagFactory

/** Loggers of the router session. */
object RouterStateHolder {
    /** The log sink of [tag] that the router session's clients write to. */
    @JvmStatic
    fun createLogger(tag: String): LogSink = DefaultLogger().apply { tagLogger = LogTagFactory.create(tag) }
}
