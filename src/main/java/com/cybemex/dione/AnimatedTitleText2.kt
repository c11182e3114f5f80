/*
 * Shows a given string as a plain Text, as a three-argument function that takes the text, a
 * Composer and change flags and runs inside composer.runComposable.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object AnimatedTitleText2 : Function3<String, Composer, Int, Unit> {
    override fun invoke(titleAnimated: String, composer: Composer, changed: Int) = composer.runComposable {
        Text(
            text = titleAnimated
        )
    }


}
