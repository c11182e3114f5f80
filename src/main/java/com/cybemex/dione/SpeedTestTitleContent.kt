package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Column title with the fixed text "Speed test results".
 */
object SpeedTestTitleContent {
    @Composable
    operator fun ColumnScope.invoke() {
        Text(text = "Speed test results")
    }
}
