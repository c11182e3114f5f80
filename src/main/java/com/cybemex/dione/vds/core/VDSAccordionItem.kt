package com.cybemex.dione.vds.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.R
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/**
 * VDSAccordionItem is a reusable composable that displays an expandable/collapsible UI element with rotating
 * caret animation. It supports flexible layout structuring by passing child composables like [title],
 * [content], [actionIcon], and an optional [subtitle].
 *
 * Features:
 * - Expand/Collapse animation with arrow icon rotation (default action icon).
 * - Supports custom action icons and optional subtitles.
 * - Content visibility is controlled using [AnimatedVisibility].
 * - Fully customizable with [containerColor] and [contentPadding].
 * - Supports surface theming via [Surface].
 *
 * @param title The composable rendered inside a RowScope, intended for header content (e.g., image + text).
 * @param content Collapsible composable revealed on expand.
 * @param surface Surface themes.
 * @param modifier Layout modifier for the whole accordion item.
 * @param containerColor Background color of the item container.
 * @param contentPadding Padding applied to the collapsible content.
 * @param actionIcon Right-side icon; defaults to a rotating caret button that toggles the item.
 * @param subtitle Optional subtitle displayed below the [title].
 * @param expanded Flag to control the expand/collapse state.
 * @param onClick Callback triggered on click to toggle the item.
 *
 */

@Composable
fun VDSAccordionItem(
    surface: Surface,
    expanded: Boolean,
    onClick: (expanded: Boolean) -> Unit,
    title: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    containerColor: Color = Color.Unspecified,
    actionIcon: @Composable RowScope.() -> Unit = {
        IconButton(
            onClick = {
                onClick(!expanded)
            }
        ) {
            // The caret turns 180 degrees when expanded and back to 0 when collapsed, using the
            // default animation spec, so it animates on every change of expanded.
            val rotation by animateFloatAsState(if (expanded) 180f else 0f)
            Icon(
                painter = painterResource(R.drawable.down_caret),
                contentDescription = null,
                modifier = Modifier
                    .size(21.dp)
                    .rotate(rotation)
            )
        }
    },
    subtitle: @Composable (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // animateContentSize smooths the height change as the content shows or hides, and the
    // containerColor fill drawn behind it covers that animated area.
    Column(
        modifier = modifier
            .drawBehind { drawRect(containerColor) }
            .then(Modifier.animateContentSize()),
        verticalArrangement = Arrangement.spacedBy(VDSTheme.space.x2),
    ) {
        // The whole header is clickable and, like the default caret, only reports the negated
        // state. The item is controlled, so nothing toggles until the caller passes the new
        // expanded value back in.
        VDSSurface(
            onClick = {
                onClick(!expanded)
            },
            surface = surface
        ) {
            Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(VDSTheme.space.x2),
            ) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x2),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The title gets titleSmallBold as its default text style. actionIcon sits
                    // outside this block, so it does not inherit that style.
                    ProvideTextStyle(VDSTheme.typography.titleSmallBold) {
                        title()
                    }
                    actionIcon()
                }
                // The subtitle is only laid out when one is given, so a missing subtitle adds no
                // extra spacing under the title row.
                subtitle?.let {
                    ProvideTextStyle(VDSTheme.typography.bodySmallRegular) {
                        it()
                    }

                }
            }
        }
        // The content fades in over 300 ms but vanishes at once on collapse (0 ms), which leaves
        // the height change to animateContentSize.
        AnimatedVisibility(
            visible = expanded,
            modifier = Modifier.padding(contentPadding),
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(0))
        ) {
            ProvideTextStyle(VDSTheme.typography.bodyMediumRegular) {
                content()
            }
        }
    }
}
