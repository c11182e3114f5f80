/*
 * Lays out one full-width row of caller-supplied leading content, a one-line label and an 18 dp
 * trailing right arrow. Items are centred vertically, spaced by the theme's x4 and padded
 * vertically by x8, and invoke forwards to the private renderer.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.R

internal class BodyArrowContent(
    private val content: @Composable () -> Unit,
    private val text: String,
) {

    @Composable
    private fun renderContent() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = VDSTheme.space.x8),
            horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x4),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leading content is drawn first, so it sits at the row's start before the label.
            content()

            // weight(1f) gives the label all width left over after the leading content and arrow
            // are measured, so a long label is cut with an ellipsis on its single line rather than
            // pushing the arrow off the row.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = VDSTheme.typography.bodyLargeRegular
            )

            val painter = painterResource(id = R.drawable.right_arrow)
            // A null content description makes accessibility services treat the arrow as
            // decorative.
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
        }
    }

    @Composable
    operator fun invoke() = renderContent()
}
