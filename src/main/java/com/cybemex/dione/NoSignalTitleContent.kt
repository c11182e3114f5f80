package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Fixed title with no state inputs, so it never changes after composition.
 */
val NoSignalTitleContent: @Composable ColumnScope.() -> Unit = {
    Text(text = "The Gateway can’t find a signal in this location.")
}
