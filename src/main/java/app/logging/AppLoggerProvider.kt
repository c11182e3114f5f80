package app.logging

/** Makes and finds the app's log file manager. */
object AppLoggerProvider {
    /** A new log file manager (the one that [AppLoggerFactory.getInstance] keeps). */
    @JvmStatic
    fun create(): LogFileUploadHandler = LogFileUploadHandler()

    /** The app's log file manager. */
    @JvmStatic
    fun get(): LogFileUploadHandler = AppLoggerFactory.getInstance() as LogFileUploadHandler
}
