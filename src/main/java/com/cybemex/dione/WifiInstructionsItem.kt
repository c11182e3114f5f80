/*
 * Lazy-list item that tells the user to connect devices with the Wi-Fi name and password printed
 * on the gateway, drawn full width with the design system's horizontal padding.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

class WifiInstructionsItem(
    private val surface: Surface){
        @Composable
        operator fun invoke(scope: LazyItemScope) {
            // The text colour comes from the surface passed in, so the item matches whichever
            // surface hosts it.
            Text(
                modifier = Modifier.fillMaxWidth(1f)
                    .padding(horizontal = VDSTheme.space.x4),
                text = "Use the Wi-Fi name and password printed on the back of the Internet Gateway to connect your devices.",
                style = VDSTheme.typography.bodyLargeRegular,
                color = surface.onSurfaceColor
            )
        }
}
