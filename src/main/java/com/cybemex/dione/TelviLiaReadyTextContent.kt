/*
 * Composes one fixed line of text in a column; it takes no input, so the message never changes.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private object TelviLiaReadyTextContent {
    @Composable
    operator fun ColumnScope.invoke() {
        Text("Wi-Fi Backup is ready and a setup session is active.")
    }
}
