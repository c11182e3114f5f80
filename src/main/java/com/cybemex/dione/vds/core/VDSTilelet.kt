/*
 * Draws a clickable design-system tile with an optional border, an optional background image under
 * a dark gradient, a title slot, and optional icon or badge slots in a top or bottom row. Defaults
 * for colors and the arrow icon depend on `surface`, `enabled` and whether `backgroundImage` is
 * given. The composable builds the border modifier, then passes clicks, colors, shape and
 * analytics to VDSSurface. Its content lambda emits a background Box followed by a padded Column.
 * The default analytics action is remembered per label and calls VDSEvents.onTap with it.
 */
package com.cybemex.dione.vds.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.R
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.TileContentPosition
import com.cybemex.dione.vds.utils.TileletContent
import com.cybemex.dione.vds.utils.VDSEvents

/**
 * Default shape for tiles, and the fixed shape used by addBorder.
 */
val MediumTileContainerShape: RoundedCornerShape = RoundedCornerShape(8.dp)
val SmallTileContainerShape: RoundedCornerShape = RoundedCornerShape(3.dp)
@Composable
fun VDSTilelet(
    surface: Surface,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundImage: (@Composable BoxScope.() -> Unit)? = null,
    containerColor: Color = if (surface == Surface.Light) {
        // Only Surface.Light gets the light secondary background; any other surface value falls to
        // the dark one.
        VDSTheme.colors.background.secondaryLight
    } else {
        VDSTheme.colors.background.secondaryDark
    },
    contentColor: Color = backgroundImage?.let { VDSTheme.colors.elements.primaryOnDark } ?: surface.onSurfaceColor,
    contentPadding: PaddingValues = PaddingValues(
        start = VDSTheme.space.x4,
        end = VDSTheme.space.x4,
        top = VDSTheme.space.x4,
        bottom = VDSTheme.space.x4
    ),
    shape: Shape = MediumTileContainerShape,
    showBorder: Boolean = false,
    descriptiveIconOrBadge: TileletContent? = null,
    enabled: Boolean = true,
    directionalIcon: TileletContent? = if (enabled) {
        // The arrow exists by default only while enabled, so disabled tiles show none unless the
        // caller passes one. Its tint follows contentColor, which defaults to primaryOnDark
        // whenever a background image is set, whatever the surface.
        TileletContent(
            position = TileContentPosition.Bottom,
            tileletItem = {
                Icon(
                    painter = painterResource(id = R.drawable.right_arrow),
                    contentDescription = null,
                    modifier = Modifier.size(19.dp),
                    tint = contentColor
                )
            }
        )
    } else null,

    analyticsLabel : String? = null,
    analyticsAction : (() -> Unit)? = if (analyticsLabel == null) null else remember(analyticsLabel) {
        { VDSEvents.onTap(analyticsLabel) }
    },

    vdsTitleLookup: @Composable ColumnScope.() -> Unit
    ) {
    // The border is appended to the caller's modifier and uses the container's shape, so the
    // stroke follows the rounded corners. When showBorder is false, the caller's modifier is
    // passed on unchanged.
    val borderModifier = if (showBorder) {
        modifier.then(
            Modifier.border(
                width = 1.dp,
                color = contentColor,
                shape = shape
            )
        )
    } else
        modifier

    VDSSurface(
        onClick = onClick,
        surface = surface,
        modifier = borderModifier,
        containerColor = containerColor,
        contentColor = contentColor,
        enabled = enabled,
        shape = shape,
        analyticsLabel = analyticsLabel,
        analyticsAction = analyticsAction
    ) {
        // Fills the tile and holds only the background layer; it stays empty when there is no
        // image.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            if (backgroundImage != null) {
                // The image is drawn first so the gradient box lies above it. Offsets are in
                // pixels: the area above y=300 is transparent, and the infinite end is taken as
                // the box's bottom edge, where the fade reaches black.
                backgroundImage()
                // Gradient overlay drawn over the background image
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(
                            Brush.linearGradient(
                                colors = listOf(Color.Transparent, Color.Black),
                                start = Offset(0f, 300f),
                                end = Offset(0f, Float.POSITIVE_INFINITY)
                            )
                        )
                )
            }
        }
        // With the default padding, content sits four space units in from every edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
        ) {
            // The row is emitted only if at least one slot is at Top. Each slot is checked again
            // inside, since one may be Top and the other Bottom.
            if (descriptiveIconOrBadge?.position == TileContentPosition.Top ||
                directionalIcon?.position == TileContentPosition.Top
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    descriptiveIconOrBadge?.let {
                        if (it.position == TileContentPosition.Top) {
                            // The slot content runs with this Row's scope as its receiver.
                            it.tileletItem(this)
                        }
                    }
                    directionalIcon?.let {
                        if (it.position == TileContentPosition.Top) {
                            // The weighted, end-aligned wrapper takes the leftover width, so the
                            // arrow hugs the right edge while the descriptive item stays left.
                            Row(
                                modifier = Modifier.weight(1f),
                                horizontalArrangement = Arrangement.End
                            ) {
                                it.tileletItem(this)
                            }
                        }
                    }
                }
            }
            // With a background image the title is pushed to the bottom of the remaining space
            backgroundImage?.let {
                // weight(1f) makes this column take all height left between the rows, and bottom
                // arrangement sets the title just above the bottom row. The let returns Unit, not
                // null, so the elvis branch runs only when there is no image. Without an image,
                // the title keeps its natural height under the top row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Bottom
                ) {
                    vdsTitleLookup()
                }
            } ?: vdsTitleLookup()
            // This row has no SpaceBetween; the weighted arrow wrapper alone pushes the arrow to
            // the right.
            if (descriptiveIconOrBadge?.position == TileContentPosition.Bottom ||
                directionalIcon?.position == TileContentPosition.Bottom
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    descriptiveIconOrBadge?.let {
                        if (it.position == TileContentPosition.Bottom) {
                            it.tileletItem(this)
                        }
                    }
                    directionalIcon?.let {
                        if (it.position == TileContentPosition.Bottom) {
                            Row(
                                modifier = Modifier.weight(1f),
                                horizontalArrangement = Arrangement.End
                            ) {
                                it.tileletItem(this)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Adds the same 1dp stroke as the tile border, but always with the medium shape. When border is
 * false it returns the receiver unchanged, so the call can sit in any modifier chain.
 */
fun Modifier.addBorder(
    border: Boolean,
    color: Color): Modifier {
        return if (border) {
            this.border(
                width = 1.dp,
                color = color,
                shape = MediumTileContainerShape,
            )
        } else {
            this
        }

}
