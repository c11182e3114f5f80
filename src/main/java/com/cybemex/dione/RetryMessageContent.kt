/*
 * Draws a fixed message saying setup can be finished now and retried later, in the large regular
 * body style, as a composable function that takes a Composer and change flags.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

object RetryMessageContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        Text(
            text = "If it\u2019s not available now, you can finish setup without it and try again later. ",
            style = VDSTheme.typography.bodyLargeRegular
        )
    }

}
