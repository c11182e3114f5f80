package app.diagnostics

import app.logging.Logger2

/** Where the address list's view model writes its session-reset steps. */
object AppLog {
    private val logger = Logger2("MultiAddressViewModel")

    /** Writes [message] to the debug log. */
    @JvmStatic
    fun log(message: String) {
        logger.debug(message)
    }
}
