/*
 * Shows a fixed message saying no signal was found here, in the large regular body style of the
 * design theme.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

object NoSignalMessageContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        Text(
            text = "The Gateway can’t find a signal in this location. Let’s try again in another spot.",
            style = VDSTheme.typography.bodyLargeRegular,
        )
    }
}
