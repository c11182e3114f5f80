/*
 * Column-scoped composable function object that shows one fixed 5G Compass hint as Text wrapped by
 * LoweredContent; the scope and changed arguments are ignored.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object FiveGHintText : Function3<d0_2, Composer, Int, Unit> {
    override fun invoke(scope: d0_2, composer: Composer, changed: Int) {
        LoweredContent.invoke(composer) {
            Text(text = "Use the 5G Compass to find a good spot to test for a 5G signal.")
        }
    }
}
