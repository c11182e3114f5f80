/*
 * Stateless composable that draws an empty 30 dp box through t_2.a. The box is clipped to a circle
 * and filled with the theme palette's red. Because the clip comes before the background, the
 * rectangular fill is cut to the circle, so the red shows as a round dot.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.t_2
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer as n_2

object RedBoxDivider : Function2<n_2, Int, Unit> {

    override fun invoke(composer: n_2, changed: Int) {
        // When mask 0xb yields 2 and the composer is skipping, the earlier drawing is reused.
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            // The box has no content. Its modifier chain starts from Modifier with 30, then applies
            // CircleShape and the palette red color.
            t_2.a(
                Modifier.size(30.dp).clip(CircleShape).background(VDSTheme.colorsIn(composer).palette.red, RectangleShape),
                composer,
                0
            )
        }
    }
}
