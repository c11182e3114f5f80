package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Fixed hint text with no style set, so the theme's default text style applies.
 */
@Composable fun com.cybemex.dione.FiveGHintText() = Text(text = "Use the 5G Compass to find a good spot to test for a 5G signal.")
