package app.logging

/** Makes and finds the app's log file manager. */
object AppLoggerProvider {
    /** A new log file manager (the instance the Koin container holds). */
    @JvmStatic
    fun create(): LogFileUploadHandler = LogFileUploadHandler()

    /** The log file manager of the Koin container. */
    @JvmStatic
    fun get(): LogFileUploadHandler = AppLoggerFactory.getInstance() as LogFileUploadHandler
}
