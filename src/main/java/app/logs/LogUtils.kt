package app.logs

import app.strings.MessageHelpers

/** Writes a failure's message and details through the logger it is given. */
object LogUtils {
    @JvmStatic
    fun logException(message: String, detail: String?, logger: Any) {
        MessageHelpers.logMessage(message, detail, logger)
    }
}
