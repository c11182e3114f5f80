/*
 * Column-scoped composable that shows the prompt to run the speed test again, in the default text
 * style.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val RetrySpeedTestText: @Composable d0_2.() -> Unit = {
    Text(text = "Let’s try running the speed test again.")
}
