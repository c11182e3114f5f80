/*
 * Lazy-list item content that stacks two optional animated sections above a fixed title block.
 * Each section expands in vertically when its flag is true and shrinks out when it is false. The
 * flags showPrimary and showSecondary are fixed at construction. AnimatedVisibility is called on
 * the captured ColumnScope, not on the LazyItemScope receiver, so the column-scoped overload is
 * used.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use
import androidx.compose.runtime.Composer

class TitleLazyItemLambda(
    val columnScope: ColumnScope,
    val showPrimary: Boolean,
    val showSecondary: Boolean,
    val surface: Surface,
    val primaryContent: @Composable AnimatedVisibilityScope.() -> Unit,
    val secondaryContent: @Composable AnimatedVisibilityScope.() -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.runComposable {
        // The visible flag is a constructor value, so an animation plays only when a new instance
        // with a different flag is composed in this position.
        columnScope.AnimatedVisibility(
            visible = showPrimary,
            enter = expandVertically(),
            exit = shrinkVertically(),
            content = { primaryContent() }
        )

        columnScope.AnimatedVisibility(
            visible = showSecondary,
            enter = expandVertically(),
            exit = shrinkVertically(),
            content = { secondaryContent() }
        )
        // The title block always renders, last. It uses secondary use on the given surface, fills
        // the width, and has x4 side padding and x8 top padding. Its title and subtitle slots are
        // KeyRegistryQ entries cast to the slot types.
        VDSTitleLookup(
            use = Use.Secondary,
            surface = surface,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = VDSTheme.space.x4,
                    end = VDSTheme.space.x4,
                    top = VDSTheme.space.x8
                ),
            title = KeyRegistryQ.telviLiaTitle as @Composable ColumnScope.() -> Unit,
            subtitle = KeyRegistryQ.placeholderContent2 as @Composable () -> Unit
        )
    }
}
