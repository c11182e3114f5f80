/*
 * Composable object invoked with a composer and change flags that shows fixed instructions for
 * continuing setup unpaired, in the large regular body style.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

public object UnpairedSetupText : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        // The embedded blank line splits the message into two paragraphs inside a single Text.
        Text(
            text = "Select Continue to complete setup unpaired. You’ll need to identify the Gateway’s status lights on your own.\n\nIf you want a quicker setup, select Allow.",
            style = VDSTheme.typography.bodyLargeRegular
        )
    }
}
