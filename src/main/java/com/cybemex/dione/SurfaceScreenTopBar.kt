/*
 * Fills the system-lights page's image slot with a blank, full-width band as a lowered composable.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

/** Image slot of the system-lights page: an empty top band. */
object SurfaceScreenTopBar : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        // The height is the theme's x6 space, read from the theme on each composition.
        Spacer(modifier = Modifier.fillMaxWidth().height(VDSTheme.space.x6))
    }
}
