/*
 * Draws one speed test result as a row: an icon from the result's drawable resource id beside its
 * value text, both vertically centered and painted black.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.designTokens.VDSTheme

class ResultHeaderContent(
    val content: SpeedTestResultsData
) {
    @Composable
    operator fun invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon is fixed at 24 dp, and content.icon must name a drawable resource for
            // painterResource to load it.
            Icon(
                painter = painterResource(id = content.icon),
                contentDescription = "result_icon",
                modifier = Modifier.size(24.dp),
                tint = Color.Black
            )
            // The height is fixed at 28 dp whatever the text length, and the theme's x2 start
            // padding spaces the value from the icon.
            Text(
                text = content.value,
                modifier = Modifier
                    .height(28.dp)
                    .padding(start = VDSTheme.space.x2),
                color = Color.Black,
                style = VDSTheme.typography.titleLargeBold
            )
        }
    }
}
