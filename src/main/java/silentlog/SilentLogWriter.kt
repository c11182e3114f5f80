package silentlog

import logging.LogWriter

/** A log writer that writes nothing. */
class SilentLogWriter private constructor() : LogWriter {
    companion object {
        @JvmField
        val INSTANCE = SilentLogWriter()
    }
}
