/*
 * Draws a full-width Close button with x4 horizontal spacing from the theme; tapping it runs a
 * NavigateBackOrRoute handler built from the held analytics.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme

class CloseButtonContent2(
    private val analytics: Analytics
) {
    @Composable
    operator fun invoke() {
        // A new NavigateBackOrRoute handler is built on each composition, because it is not
        // wrapped in remember.
        VDSButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = VDSTheme.space.x4),
            label = "Close",
            onClick = NavigateBackOrRoute(analytics)
        )
    }


}
