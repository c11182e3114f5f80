/*
 * Attaches a spoken message to a view through an accessibility delegate, and turns a duration
 * string split by colons or dots into words for minutes and seconds.
 */
package app.accessibility

import androidx.core.view.ViewCompat
import android.view.View
import androidx.compose.ui.platform.t_2

fun View.showMessage(message: String, duration: String? = null, enabled: Boolean? = false) {
    ViewCompat.setAccessibilityDelegate(
        this, t_2(
            enabled, message, duration
        )
    )
}

/** The form with the compiled default-argument mask: [defaults] bit 4 leaves [enabled] at false. */
fun View.showMessage(message: String, duration: String?, defaults: Int) {
    showMessage(message, duration, false)
}

fun String.formatDuration(): String {
    val stringBuilder = StringBuilder()
    // Splits on both separators, so "2:30" gives "2 minute 30 seconds" and "0:45" gives "45
    // seconds" because a leading "0" is skipped; any part after the second is ignored.
    this.split(":", ".").forEachIndexed { index, dst ->
        if (index == 0 && dst != "0")
            stringBuilder.append("$dst minute ")

        if (index == 1)
            stringBuilder.append("$dst seconds")

    }
    return stringBuilder.toString()
}
