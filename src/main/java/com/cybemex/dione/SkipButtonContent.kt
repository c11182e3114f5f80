/*
 * Draws a full-width, bold, centred "Skip" text that acts as a button. A tap runs a SkipTapLambda
 * built from the view model and label.
 */
package com.cybemex.dione

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.foundation.layout.fillMaxWidth

class SkipButtonContent(val viewModel: AntennaViewModel, val label: String) {
    @Composable
    operator fun invoke() {
        // The label is never displayed; it only reaches SkipTapLambda. Because clickable comes
        // before padding, the 16dp padding is part of the tap area.
        Text(
            text = "Skip",
            fontWeight = FontWeight.Bold,
            modifier = (Modifier.fillMaxWidth()
                .clickable(onClick = SkipTapLambda(viewModel, label)).padding(16.dp)),
            color = VDSTheme.colors.feedback.informationOnLight,
            textAlign = TextAlign.Center
        )
    }

}
