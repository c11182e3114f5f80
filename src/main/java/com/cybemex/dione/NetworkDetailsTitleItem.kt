@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope as b_2
import androidx.compose.runtime.ComposerImpl
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer as n_2
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Lazy list item that draws the fixed "Network details" heading in the theme's small bold title
 * style.
 * This is an object because it captures nothing. It shows a fixed title with fixed padding, and
 * the item scope is never used.
 */
object NetworkDetailsTitleItem : Lambda<Unit>(3), Function3<b_2, n_2, Int, Unit> {

    override fun invoke(item: b_2, composer: n_2, changed: Int) {
        // Nothing changed and the composer may skip: reuse the previous output
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            // Typography and spacing are read through the composer, so the heading follows the
            // active theme.
            val theme = VDSTheme
            val titleSmall = theme.typographyIn(composer).titleSmallBold
            // The same modifier is built in ButtonGroupLambda, so the heading and the button group
            // line up.
            val modifier = androidx.compose.foundation.layout.c_2.s(
                androidx.compose.ui.Modifier.fillMaxWidth(1f),
                theme.spaceIn(composer).x4,
                0f,
                2,
            )
            // Only the text, modifier and title style are supplied.
            androidx.compose.material3.c5_2.b(
                "Network details",
                modifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                titleSmall,
                composer,
                6,
                0,
                65532,
            )
        }
    }
}
