/*
 * Draws one setup row: an 80 dp gray tile holding the given composables, a single line of text,
 * and a trailing right-arrow icon. The row sets no click handler of its own.
 */
package com.cybemex.dione

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.core.MediumTileContainerShape
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

class SetupDescriptionContent(
    private val text: String,
    private val contents: List<@Composable () -> Unit>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        val theme = VDSTheme
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = theme.space.x6),
            horizontalArrangement = Arrangement.spacedBy(theme.space.x4),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clipping before the background makes the gray fill take MediumTileContainerShape,
            // even though the fill is drawn as a rectangle.
            Column(
                modifier = Modifier
                    .size(80.dp)
                    .clip(MediumTileContainerShape)
                    .background(
                        color = theme.colors.palette.gray65,
                        shape = RectangleShape
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Contents stack centered in list order; an empty list leaves a plain gray tile.
                contents.forEach { it() }
            }

            // weight(1f) gives the text whatever width is left after the tile, the gaps, and the
            // icon. Long text is therefore cut with an ellipsis instead of pushing the arrow out
            // of the row.
            Text(
                text = text,
                style = theme.typography.bodyLargeRegular,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // A null content description keeps the arrow out of accessibility announcements.
            Icon(
                painter = painterResource(com.cybemex.dione.vds.R.drawable.right_arrow),
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
        }
    }
}
