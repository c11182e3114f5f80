/*
 * Singleton column-content function that shows the fixed no-signal message. It implements
 * Function3 directly, so it can be passed wherever ColumnScope composable content is expected.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object NoSignalTitleContent : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.runComposable {
        with(scope) {
            Text(text = "The Gateway can’t find a signal in this location.")
        }
    }
}
