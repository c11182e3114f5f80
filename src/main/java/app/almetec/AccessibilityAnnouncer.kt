package app.almetec

import android.view.View
import app.accessibility.showMessage
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

/**
 * Small helpers of the repositories and list rows: what a view is announced as, log lines of a
 * tagged operation, and request statements.
 */
object AccessibilityAnnouncer {
    /**
     * Makes [view] announce [message] (with [duration] as its extra description) to screen
     * readers; [enabled] is passed on as the view's announced enabled state.
     */
    @JvmStatic
    fun announce(enabled: Boolean?, message: String, duration: String?, view: View) {
        view.showMessage(message, duration, enabled)
    }

    @JvmStatic
    fun applyDescription(enabled: Boolean?, message: String, duration: String?, view: View) {
        view.showMessage(message, duration, enabled)
    }

    @JvmStatic
    fun setAccessibilityTags(enabled: Boolean?, message: String, duration: String?, view: View) {
        view.showMessage(message, duration, enabled)
    }

    /** "[tag][separator][message]". */
    @JvmStatic
    fun joinMessage(tag: String?, separator: String, message: String?): String = "$tag$separator$message"

    /** Writes "[tag][message]" as an error line through [logger], whichever logger kind it is. */
    @JvmStatic
    fun logTagged(tag: String?, message: String, logger: Any) {
        val line = "$tag$message"
        when (logger) {
            is logging.Logger -> logger.error(line)
            is logging3.Logger2 -> logger.error(line)
            is app.logging.Logger2 -> logger.error(line)
            is org.slf4j.Logger -> logger.error(line)
        }
    }

    /** A statement that sends [request] with [method] through [client]. */
    @JvmStatic
    fun createCall(request: HttpRequestBuilder, method: HttpMethod, builder: HttpRequestBuilder, client: HttpClient): HttpStatement {
        request.method = method
        return HttpStatement(request, client)
    }
}
