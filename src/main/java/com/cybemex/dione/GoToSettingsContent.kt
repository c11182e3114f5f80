/*
 * Draws a bold, centred Go to settings text link in the theme's information colour that runs the
 * given callback when tapped.
 */
package com.cybemex.dione

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.designTokens.VDSTheme

internal class GoToSettingsContent(
    private val onSettingsClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        val text = "Go to settings"

        // clickable comes before padding, so the 16 dp padding lies inside the tap area and taps
        // on it also call onSettingsClick. wrapContentSize keeps the text at its measured size.
        Text(
            text = text,
            modifier = Modifier
                .wrapContentSize()
                .clickable { onSettingsClick() }
                .padding(16.dp),
            color = VDSTheme.colors.feedback.informationOnLight,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
