/*
 * Column content that shows the fixed question about how many signal strength bars the Gateway
 * shows.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object SignalBarsTitleContent {
    @Composable
    operator fun ColumnScope.invoke() {
        Text(text = "How many signal strength bars are showing on the Gateway?")
    }
}
