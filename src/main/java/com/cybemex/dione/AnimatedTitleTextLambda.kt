/*
 * Composable content that shows the animated title string as a plain Text with default styling.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object AnimatedTitleTextLambda : Function3<String, Composer?, Int, Unit> {
    override fun invoke(
        titleAnimated: String,
        composer: Composer?,
        changedFlags: Int,
    ) {
        composer.runComposable {
        Text(
            text = titleAnimated,
        )
        }
    }
}
