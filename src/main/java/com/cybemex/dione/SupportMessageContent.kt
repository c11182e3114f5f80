/*
 * Shows a fixed prompt to get support, in the body-large regular style; the sentence ends with a
 * trailing space.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme

object SupportMessageContent {
    @Composable
    operator fun invoke() {
        Text(
            text = "Otherwise, please get support to continue setup. ",
            style = VDSTheme.typography.bodyLargeRegular,
        )
    }
}
