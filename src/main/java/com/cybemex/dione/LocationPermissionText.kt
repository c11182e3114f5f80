package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Lambda: Location Permission Text renderer
val locationPermissionText: @Composable () -> Unit = {
    Text(text = "We\u2019ll use your location to find the nearest 5G antennas.")
}
