/*
 * Builds a lazy-list item whose body animates three caller-supplied sections inside the given
 * column scope. It then draws a full-width, padded secondary title lookup on the same surface, and
 * whether that lookup has a subtitle depends on both strings.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

/**
 * Lazy list item with three animated sections above the title lookup.
 */
fun DetailsItemsContent(
    columnScope: ColumnScope,
    showFirst: Boolean,
    showSecond: Boolean,
    showThird: Boolean,
    primaryText: String,
    secondaryText: String,
    surface: Surface,
    firstAction: @Composable () -> Unit,
    secondAction: @Composable () -> Unit,
    thirdAction: @Composable () -> Unit
): @Composable LazyItemScope.() -> Unit = {
    columnScope.AnimatedVisibility(
        visible = showFirst,
        enter = expandVertically(), exit = shrinkVertically()
    ) {
        // Each section expands when its flag turns true and shrinks when it turns false,
        // independently of the other two. They stack in the order first, second, third inside
        // columnScope, not the LazyItemScope receiver.
        firstAction()
    }
    columnScope.AnimatedVisibility(
        visible = showSecond,
        enter = expandVertically(), exit = shrinkVertically()
    ) {
        secondAction()
    }
    columnScope.AnimatedVisibility(
        visible = showThird,
        enter = expandVertically(), exit = shrinkVertically()
    ) {
        thirdAction()
    }
    VDSTitleLookup(
        use = Use.Secondary,
        surface = surface,
        modifier = Modifier.fillMaxWidth(1.0f)
            .padding(
                start = VDSTheme.space.x4,
                top = VDSTheme.space.x8,
                end = VDSTheme.space.x4
            ),
        subtitle = if (primaryText.isNotEmpty() && secondaryText.isNotEmpty()) {
            {
                // The subtitle is present only when both strings are non-empty. For example,
                // primary "A" with secondary "" takes the null branch, so no subtitle is shown.
                // The strings only gate the subtitle; NetworkDetailsText receives just the
                // surface.
                NetworkDetailsText(surface)(currentComposer, 0)
            }
        } else {
            null
        },
        title = AnimationKeys.slideKey as @Composable ColumnScope.() -> Unit
    )
}
