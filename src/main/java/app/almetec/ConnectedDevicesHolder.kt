package app.almetec

/** Log lines of a device call that failed in the home network and is tried again out of home. */
object ConnectedDevicesHolder {
    /** Writes "[name][message]" through [logger]. */
    @JvmStatic
    fun logRecoveryStart(name: String, message: String, logger: Any) {
        AccessibilityAnnouncer.logTagged(name, message, logger)
    }

    /** "[name][separator][details]": the failure's details. */
    @JvmStatic
    fun logRecoveryError(name: String, separator: String, details: String?): String =
        AccessibilityAnnouncer.joinMessage(name, separator, details)
}
