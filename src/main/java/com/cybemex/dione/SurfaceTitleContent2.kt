/*
 * Composes a title header followed by an info row that explains when the Gateway's Wi-Fi icon
 * turns red. The header comes from VDSTitleLookup, using the given surface, Primary use and
 * content taken from SpeedTestKeys. Both parts use x4 horizontal theme padding, with an x5 spacer
 * between them.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.cybemex.dione.vds.R
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

class SurfaceTitleContent2(private val surface: Surface) {
    @Composable
    fun renderContent() {
        val theme = VDSTheme
        VDSTitleLookup(
            surface,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = theme.space.x4),
            null,
            SpeedTestKeys.speedTestStartKey as @Composable () -> Unit, Use.Primary, true, false,
            SpeedTestKeys.speedTestRunKey as @Composable ColumnScope.() -> Unit
        )
        Spacer(Modifier.height(theme.space.x5))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = theme.space.x4)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.info),
                contentDescription = "toolTip",
                modifier = Modifier.fillMaxWidth()
            )
            // Only the font weight of the bodyMicroRegular style is applied, so the other style
            // values come from the surrounding text style.
            Text(
                text = "The Wi-Fi icon on the front of the Gateway will turn red whenever a Wi-Fi Backup session isn’t active.",
                modifier = Modifier.padding(start = theme.space.x1),
                fontWeight = theme.typography.bodyMicroRegular.fontWeight
            )
        }
    }
}
