package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object CalibrateCompassTitle {
    /**
     * The title is a fixed literal string, shown with the default Text style and no modifier.
     */
    @Composable
    operator fun invoke() {
        Text("Calibrate your compass")
    }
}
