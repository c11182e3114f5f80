/*
 * Shows a fixed hint that points the user to the 5G Compass, as a singleton Function3 that can be
 * passed directly as column content.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object CompassHintText : Function3<d0_2, Composer, Int, Unit> {
    override fun invoke(scope: d0_2, composer: Composer, changed: Int) = composer.runComposable {
        Text("Use the 5G Compass to find a good spot to test for a 5G signal.")
    }
}
