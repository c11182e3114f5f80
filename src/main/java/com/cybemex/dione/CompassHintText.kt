package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object CompassHintText {
    @Composable
    operator fun invoke(scope: d0_2) {
        // Fixed text that reads no state, so it never changes.
        Text("Use the 5G Compass to find a good spot to test for a 5G signal.")
    }
}
