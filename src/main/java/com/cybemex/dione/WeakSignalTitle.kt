package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Has a ColumnScope receiver, so it can only be invoked inside a Column.
 */
val WeakSignalTitle: @Composable ColumnScope.() -> Unit = {
    Text("The Gateway found a weak signal.")
}
