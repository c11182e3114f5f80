/*
 * Renders the string it receives as a single Text in the theme's titleMediumRegular style. It
 * holds no state, so the one object serves every call.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

private object SubtitleText3 : Function3<String, Composer, Int, Unit> {
    override fun invoke(subtitleAnimated: String, composer: Composer, changed: Int) = composer.runComposable {
        Text(
            text = subtitleAnimated,
            style = VDSTheme.typography.titleMediumRegular
        )
    }
}
