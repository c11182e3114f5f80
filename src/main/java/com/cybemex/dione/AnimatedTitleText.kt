/*
 * Composable function object that renders the given title string as a single Text inside
 * composer.runComposable.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal object AnimatedTitleText : Function3<String, Composer, Int, Unit> {

    override fun invoke(titleAnimated: String, composer: Composer, changed: Int) = composer.runComposable {
        Text(text = titleAnimated)
    }
}
