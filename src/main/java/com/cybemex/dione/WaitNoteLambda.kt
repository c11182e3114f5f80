/*
 * Builds the wait instructions shown while the system status light settles, adding a placement
 * note with a bold prefix when port guidance is requested.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.cybemex.dione.vds.designTokens.VDSTheme

fun waitNoteContent(showLpuPortGuidance: Boolean): @Composable () -> Unit = {
    val text = buildAnnotatedString {
        // Both branches start with the same wait sentence; only this branch adds the note.
        if (showLpuPortGuidance) {
            append("Wait up to 10 minutes for the system status light to stop blinking white, then select Continue.\n\n")
            // Only the font weight of the title style is borrowed, so "Note: " keeps the body
            // text's size.
            withStyle(SpanStyle(fontWeight = VDSTheme.typography.titleSmallBold.fontWeight)) {
                append("Note: ")
            }
            append("Placing it next to existing Wi-Fi equipment could cause connectivity issues.\n")
        } else {
            append("Wait up to 10 minutes for the system status light to stop blinking white, then select Continue.\n\n")
        }
    }
    Text(text, style = VDSTheme.typography.bodyLargeRegular)
}
