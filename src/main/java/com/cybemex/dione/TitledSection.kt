/*
 * Builds a section header: a row holding an optional icon button and a bold label, with an 8 dp
 * full-width light line below it. The caller's modifier applies only to the row, not to the line.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.core.VDSLine
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

object TitledSection {

    /**
     * The column aligns children to the start, so the row and line begin at the left edge.
     */
    @Composable
    fun SectionContent(
        onClick: (() -> Unit)?,
        label: String,
        modifier: Modifier = Modifier,
    ) = Column(horizontalAlignment = Alignment.Start) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x1),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null onClick no button is placed, and the label takes the row alone.
            if (onClick != null) {
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.padding(top = VDSTheme.space.x2, end = VDSTheme.space.x2),
                ) {

                }
            }

            // weight(1f) gives the label all width left after the button, so long labels wrap
            // instead of pushing the button out. The top padding of x6 sets the gap above the
            // text.
            Text(
                text = label,
                modifier = Modifier
                    .weight(1f)
                    .padding(top = VDSTheme.space.x6),
                style = VDSTheme.typography.titleSmallBold,
            )
        }

        // Drawn after the row, so it always sits beneath the header, spanning the full column
        // width.
        VDSLine(
            Modifier
                .fillMaxWidth()
                .height(8.dp), Surface.Light
        )
    }
}
