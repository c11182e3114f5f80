package app.logging

import io.ktor.util.logging.Logger
import logging3.LogSink

/** A log sink writing to the logger of its tag, once [tagLogger] is set; until then it drops lines. */
class DefaultLogger : LogSink {
    @JvmField
    var tagLogger: Logger? = null

    override fun info(message: String) {
        tagLogger?.info(message)
    }

    override fun error(message: String) {
        tagLogger?.error(message)
    }
}
