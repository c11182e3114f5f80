/*
 * Lazy-list item that tells the user to connect devices with the Wi-Fi name and password printed
 * on the gateway. Its colour comes from the surface given at construction.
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

class SurfaceWifiHintItem(private val surface: Surface) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The colour comes from surface.onSurfaceColor so the text contrasts with that background.
        // The text fills the item width minus x4 padding on each side.
        Text(
            text = "Use the Wi-Fi name and password printed on the back of the Internet Gateway to connect your devices.",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = VDSTheme.space.x4),
            color = surface.onSurfaceColor,
            style = VDSTheme.typography.bodyLargeRegular
        )
    }
}
