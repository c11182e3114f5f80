/*
 * Column content that shows the text "Speed test results". It is written as a plain function that
 * receives the scope, composer and change mask directly.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object SpeedTestTitleContent : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.runComposable {
        Text(text = "Speed test results")
    }
}
