/*
 * Box-scoped composable, written directly as a Function3 over the scope, the Composer and the
 * change mask. It places a full-width Continue button at the bottom centre of the enclosing box,
 * padded by the x4 token on all sides.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.BoxScope as w_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

object TitleImageContinueButton : Function3<w_2, Composer, Int, Unit> {
    override fun invoke(scope: w_2, composer: Composer, changed: Int) = composer.runComposable {
        // align is a BoxScope member, so the modifier chain must be built inside with(scope) to
        // reach it.
        with(scope) {
            VDSButton(
                onClick = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = VDSTheme.space.x4, vertical = VDSTheme.space.x4)
                    .run { align(Alignment.BottomCenter) },
                label = "Continue"
            )
        }
    }
}
