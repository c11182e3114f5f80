/*
 * Draws a full-size loading skeleton as a column of shimmer bars: two bars shaped like title
 * lines, two shaped like body lines, a spacer, and a pill-shaped bar. Each bar is clipped before
 * shimmerEffect, so the shimmer is drawn only inside the rounded shape. All bars start at the same
 * x5 inset.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.core.MediumTileContainerShape as mediumTileContainerShape
import com.cybemex.dione.vds.core.shimmerEffect
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

private object ShimmerPlaceholder : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        // fillMaxSize lets the column take the whole area so that the layout below is placed
        // against the full height.
        val columnModifier = Modifier.fillMaxSize()
        Column(
            modifier = columnModifier
        ) {
            // Bar heights reuse the theme font sizes, turning the sp number straight into dp, so
            // each bar is as tall as one font size rather than a full line height.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = VDSTheme.space.x5,
                        top = VDSTheme.space.x16,
                        end = VDSTheme.space.x24
                    )
                    .height(VDSTheme.typography.titleXLargeRegular.fontSize.value.dp)
                    .clip(mediumTileContainerShape)
                    .shimmerEffect()
            )
            // The small x2 top gap stacks the second title bar close under the first.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = VDSTheme.space.x5,
                        top = VDSTheme.space.x2,
                        end = VDSTheme.space.x24
                    )
                    .height(VDSTheme.typography.titleXLargeRegular.fontSize.value.dp)
                    .clip(mediumTileContainerShape)
                    .shimmerEffect()
            )
            // The larger x4 top gap separates the body block from the title block.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = VDSTheme.space.x5,
                        top = VDSTheme.space.x4,
                        end = VDSTheme.space.x8
                    )
                    .height(VDSTheme.typography.bodyLargeRegular.fontSize.value.dp)
                    .clip(mediumTileContainerShape)
                    .shimmerEffect()
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = VDSTheme.space.x5,
                        top = VDSTheme.space.x2,
                        end = VDSTheme.space.x8
                    )
                    .height(VDSTheme.typography.bodyLargeRegular.fontSize.value.dp)
                    .clip(mediumTileContainerShape)
                    .shimmerEffect()
            )
            // The spacer's modifier is whatever d0_2.a returns for a plain Modifier, and the
            // position of the pill bar depends on it.
            Spacer(
                androidx.compose.foundation.layout.d0_2.a(Modifier)
            )
            // A fixed 50 dp height with CircleShape gives fully rounded ends, since each corner
            // radius is half the smaller side, 25 dp here. There is no top padding because the
            // spacer sits directly above.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = VDSTheme.space.x5,
                        end = VDSTheme.space.x5,
                        bottom = VDSTheme.space.x8
                    )
                    .height(50.dp)
                    .clip(androidx.compose.foundation.shape.CircleShape)
                    .shimmerEffect()
            )
        }
    }
}
