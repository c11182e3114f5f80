/*
 * Composable that draws a bold, centered "Go to settings" label in the theme's
 * information-on-light color. The label spans the full width and is inset by 16 dp. Taps are
 * handled through q_2.h, which is paired with a DirectionsTapLambda built from the stored context
 * and url, so that lambda receives both values.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.q_2
import androidx.compose.material3.c5_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer as n_2
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign as h_2

class GoToSettingsButton(
    val context: Context,
    val url: String
) : Function2<n_2, Int, Unit> {

    override fun invoke(composer: n_2, changed: Int) {
        // Skips recomposition when the changed bits under mask 0xb equal 2 and the composer is
        // skipping.
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            // The padding is chained after the q_2.h modifier, so the 16 dp inset lies inside the
            // area that modifier applies to.
            c5_2.b(
                "Go to settings",
                q_2.h(
                    Modifier.fillMaxWidth(),
                    DirectionsTapLambda(context, url)
                ).padding(16.dp),
                VDSTheme.colorsIn(composer).feedback.informationOnLight.value.toLong(),
                0L,
                null,
                FontWeight.Bold,
                null,
                0L,
                null,
                h_2.Center,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                196614,
                0,
                130520
            )
        }
    }
}
