/*
 * Draws a fixed 22 dp white circle by handing a modifier chain to t_2.a, unless the composer lets
 * this group be skipped. The object holds no state, so one shared instance can serve as the
 * composable lambda.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.t_2
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer as n_2
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

object BackgroundBoxComposable : Function2<n_2, Int, Unit> {
    /**
     * Masking changed with 0xb decides skipping: changed=2 gives 2 and may skip, while changed=3
     * gives 3 and always draws.
     */
    override fun invoke(composer: n_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            // clip comes before background, so the white RectangleShape fill is cut to the circle;
            // swapping the two would paint a square.
            t_2.a(
                Modifier.size(22.dp).clip(CircleShape).background(Color.White, RectangleShape),
                composer, 0
            )
        }
    }
}
