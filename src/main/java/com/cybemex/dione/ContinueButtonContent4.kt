/*
 * Composable content that draws a "Continue" VDSButton, which runs NavigateToQRouteLambda with the
 * analytics view model when clicked. The modifier fills the parent's width and is passed through
 * c_2.s with the theme's x4 spacing. That spacing is read from the composer during composition.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme

class ContinueButtonContent4(@JvmField val viewModel: AnalyticsViewModel) :
        Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Mask 11 keeps bits 0, 1 and 3. The button is skipped only when bit 1 alone is set and
        // the composer is skipping, so flags 0 or 3 always redraw it.
        if ((flags and 11) != 2 || !composer.skipping) {
            // All arguments are positional, so each null, false and integer here binds by its
            // place in VDSButton's parameter list.
            VDSButton(
                    NavigateToQRouteLambda(viewModel),
                    c_2.s(
                            Modifier.fillMaxWidth(1.0f),
                            VDSTheme.spaceIn(composer).x4,
                            0.0f,
                            2,
                    ),
                    false,
                    null,
                    null,
                    null,
                    "Continue",
                    null,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    1572864,
                    0,
                    4028,
            )
            return
        }
        composer.skipToGroupEnd()
    }
}
