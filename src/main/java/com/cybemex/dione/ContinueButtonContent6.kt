/*
 * Shows a bold, centred "Continue" label in the theme's information colour that works as a text
 * button and calls the supplied callback when tapped.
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

class ContinueButtonContent6(
    private val onContinue: () -> Unit
) {

    @Composable
    operator fun invoke() {

        Text(
            text = "Continue",
            modifier = Modifier
                .wrapContentSize()
                .clickable { onContinue() }
                .padding(16.dp),
            color = VDSTheme.colors.feedback.informationOnLight,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
