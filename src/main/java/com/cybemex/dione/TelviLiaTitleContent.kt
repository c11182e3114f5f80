package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Text slot of a VDSTitleLookup for the Wi-Fi Backup hand-off.
 */
internal object TelviLiaTitleContent {
    @Composable
    fun ColumnScope.invoke() {
        // The text is fixed and takes no argument, so a single object serves.
        Text(text = "Continue to the Example Home app to set up and manage Wi-Fi Backup.")
    }
}
