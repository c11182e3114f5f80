package app.logsink

/** Takes log messages. */
interface MessageLogger {
    fun logMessage(message: String)
}
