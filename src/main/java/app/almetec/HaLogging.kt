package app.almetec

/** Log lines of a motion sensing call that failed in the home network. */
object HaLogging {
    /** Writes "[name][message]" through [logger]. */
    @JvmStatic
    fun logMessage(name: String, message: String, logger: Any) {
        AccessibilityAnnouncer.logTagged(name, message, logger)
    }

    /** "[name][separator][details]": the failure's details, for the line that follows. */
    @JvmStatic
    fun logErrorDetails(name: String, separator: String, details: String?): String =
        AccessibilityAnnouncer.joinMessage(name, separator, details)
}
