/*
 * Renders the two naming options for the Wi-Fi Backup network as one Text, bolding each numbered
 * heading and coloring the whole block from the given Surface.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

class TelviLiaText(private val surface: Surface) {
    @Composable
    fun Content() {

        // Both headings share one style object, so changing it changes both.
        val boldSpanStyle = SpanStyle(
            fontWeight = FontWeight.Bold
        )

        // The bold span covers only text appended inside each withStyle block; text appended
        // outside it keeps the plain style.
        val wbText = buildAnnotatedString {
            withStyle(style = boldSpanStyle)
                { append("1. Use a unique name & password:\n") }
            // Each explanation ends with a double newline, which leaves a blank line before the
            // next heading; the last one has none, so no empty line follows the text.
            append("This will allow you to keep all network equipment plugged in at all times.\n\n")
            withStyle(style = boldSpanStyle)
                { append("2. Reuse primary network name & password:\n")}
            append("This will allow your devices to automatically connect to the Wi-Fi Backup" +
                    " network, but only works if you unplug your primary network equipment first.\n\n" +
                    "To return to using your primary Wi-Fi network, plug its equipment back in and" +
                    " unplug the Wi-Fi Backup equipment.")
        }
        Text(
            text = wbText,
            color = surface.onSurfaceColor,
            style = VDSTheme.typography.bodyMediumRegular
        )
    }
}
