package app.strings

import android.util.Log

/** Joins the parts of a log message, and writes such a message through the logger it is given. */
object MessageHelpers {
    @JvmStatic
    fun buildMessage(tag: String, text: String, value: Long, suffix: String): String = tag + text + value + suffix

    @JvmStatic
    fun logMessage(message: String, detail: String?, logger: Any) {
        val line = message + detail
        if (logger is java.util.logging.Logger) {
            logger.warning(line)
        } else {
            Log.w(logger.javaClass.simpleName, line)
        }
    }
}
