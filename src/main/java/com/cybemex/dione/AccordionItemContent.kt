/*
 * Draws one accordion header row for a SystemLightsTitleItem: its icon at a fixed 24dp, then its
 * title text. The outer Row is weighted, so it fills whatever width the caller's RowScope leaves
 * after that scope's other children. Inside it, the title is weighted too, so it takes the space
 * left after the icon and the x2 gap.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.ui.res.painterResource

class AccordionItemContent(
    val item: SystemLightsTitleItem
) {

    @Composable
    fun RowScope.Content() {

        // Weight 1f is applied before padding, so the x4 theme padding is inside the space this
        // row receives and not added to it.
        Row(
            modifier = Modifier.`weight`(
                weight =
                    1f
            ).padding(
                VDSTheme
                    .space
                    .x4
            ),
            horizontalArrangement = Arrangement.`spacedBy`(
                VDSTheme
                    .space
                    .x2
            ),
            verticalAlignment = Alignment.`CenterVertically`
        ) {

            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the title.
            Icon(
                `painter` =
                    painterResource(
                        item.icon
                    ),

                modifier = Modifier
                    .size(

                        24.dp
                    ),

                `contentDescription` = null
            )

            // Every explicit Unspecified or null argument defers to titleSmallRegular. With
            // softWrap true and no line limit, a long title wraps onto as many lines as it needs,
            // and Clip never cuts it short. The row grows taller instead of truncating.
            Text(
                `text` = item.title,

                modifier = Modifier.`weight`(
                    weight =
                        1f
                ),

                `color` =
                    Color.Unspecified,

                `fontSize` =
                    TextUnit.Unspecified,

                `fontStyle` =
                    null,

                `fontWeight` =
                    null,

                `fontFamily` =
                    null,

                `letterSpacing` =
                    TextUnit.Unspecified,

                `textDecoration` =
                    null,

                `textAlign` =
                    null,

                `lineHeight` =
                    TextUnit.Unspecified,

                `overflow` =
                    TextOverflow.Clip,

                `softWrap` =
                    true,

                `maxLines` =
                    Int.MAX_VALUE,

                `minLines` = 1,

                `onTextLayout` =
                    {},

                `style` =
                    VDSTheme
                        .typography
                        .titleSmallRegular
            )
        }
    }
}
