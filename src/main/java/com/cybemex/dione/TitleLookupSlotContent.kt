/*
 * A column slot that shows fixed text asking whether to keep a spot with a fair signal.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object TitleLookupSlotContent : Function3<d0_2, Composer, Int, Unit> {
    /**
     * The changed flags go unused.
     */
    override fun invoke(scope: d0_2, composer: Composer, changed: Int) = composer.runComposable {
        with(scope) {
            Text(
                text = "The signal here is fair. Keep this spot?"
            )
        }
    }
}
