/*
 * Renders one title string as plain text, as a singleton Function3 that AnimatedTitleContent calls
 * with the composer and change flags.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object AnimatedTitleText3 : Function3<String, Composer, Int, Unit> {
    override fun invoke(animatedTitle: String, composer: Composer, changed: Int) = composer.runComposable {
        Text(animatedTitle)
    }
}
