/*
 * Renders the fixed title of the system-lights page as a lowered composable slot, coloured from
 * the surface it was built with.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer

/** Title slot of the system-lights page, in the surface's text colour. */
class ScreenContent(private val surface: Surface) : Function2<Composer, Int, Unit> {
    /**
     * The changed flags are not read here.
     */
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        // The title is full width and inset x4 on both sides; the text is fixed and does not
        // depend on any state.
        Text(
            text = "System status",
            color = surface.onSurfaceColor,
            modifier = Modifier.fillMaxWidth().padding(horizontal = VDSTheme.space.x4)
        )
    }
}
