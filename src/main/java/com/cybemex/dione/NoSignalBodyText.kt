/*
 * Static body text for the screen shown when no signal is found. It tells the user to try another
 * spot or get support, styled as bodyLargeRegular.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme

object NoSignalBodyText {

    @Composable
    operator fun invoke() {
        Text(
            text = "The Gateway can’t find a signal in this location. " +
                "Let’s try again in another spot.\n\n" +
                "If you’ve tried multiple locations and still can’t find a signal, please get support.",
            style = VDSTheme.typography.bodyLargeRegular
        )
    }
}
