/*
 * Function3 of a String, a Composer and changed flags, the shape of a compiled composable lambda
 * taking one String. It shows that string in titleMediumRegular style.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

object SubtitleText2 : Function3<String, Composer, Int, Unit> {

    override fun invoke(subtitleAnimated: String, composer: Composer, changed: Int) = composer.runComposable {
        Text(
            text = subtitleAnimated,
            style = VDSTheme.typography.titleMediumRegular
        )
    }
}
