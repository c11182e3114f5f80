/*
 * Builds the body of an accordion item: a full-width column that lays out one row per entry of the
 * item's content list, each with a 16 dp leading slot and a title over a subtitle in the secondary
 * colour. When the masked flags equal 16 and the composer is skipping, nothing is emitted and the
 * group is skipped instead.
 */
package com.cybemex.dione

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.designTokens.VDSTheme

/**
 * Content of a VDSAccordionItem: one row per item with its icon (or a white
 * square when it has none), its title and its subtitle.
 */
class VdsAccordionItemContent(
    val accordion: SystemLightsTitleItem
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        flags: Int
    ) {
        // Flags 16 mask to 16, so the group is skipped only while the composer is skipping; flags
        // 17 mask to 17 and always recompose.
        if ((flags and 0x51) != 16 || !composer.skipping) {
            composer.runComposable {
                // This start padding adds to each row's own, so an entry sits x6 plus x6 from the
                // start edge. Rows are spaced x4 apart and sit x4 above the bottom.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            bottom = VDSTheme.space.x4,
                            start = VDSTheme.space.x6,
                            end = VDSTheme.space.x6
                        ),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(
                        VDSTheme.space.x4
                    )
                ) {
                    // Entries render in list order; an empty list leaves the column with no rows
                    // but keeps its bottom padding.
                    for (item in accordion.content as List<SystemLightsContentItem>) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = VDSTheme.space.x6,
                                    end = VDSTheme.space.x4
                                ),
                            horizontalArrangement = Arrangement.spacedBy(
                                VDSTheme.space.x2
                            ),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Both branches fill the same 16 dp slot, so titles line up whether or
                            // not an entry has an icon.
                            if (item.icon != null) {
                                // Color.Unspecified applies no tint, so the drawable keeps its own
                                // colours; no content description is given.
                                Icon(
                                    painter = painterResource(item.icon),
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = Color.Unspecified
                                )
                            } else {
                                Box(
                                    modifier = Modifier
                                        .size(16.dp)
                                        .background(
                                            VDSTheme.colors.palette.white,
                                            RectangleShape
                                        )
                                )
                            }
                            // Weight 1 gives the text column all the width left after the 16 dp
                            // slot and the x2 gap, so long titles wrap within it.
                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.spacedBy(
                                    VDSTheme.space.x2
                                ),
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(
                                    text = item.title,
                                    style = VDSTheme.typography.bodyMediumRegular
                                )
                                // Uses the same style as the title and is set apart only by the
                                // secondary on-light colour.
                                Text(
                                    text = item.subtitle,
                                    color = VDSTheme.colors.elements.secondaryOnLight,
                                    style = VDSTheme.typography.bodyMediumRegular
                                )
                            }
                        }
                    }
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
