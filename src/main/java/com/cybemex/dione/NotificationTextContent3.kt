/*
 * Shows the current text of a mutable state in a column; reading value during composition updates
 * the text when the state changes.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Text

private class NotificationTextContent3(
    private val textState: MutableState<String>
) {
    @Composable
    fun ColumnScope.Content() {
        Text(text = textState.value)
    }
}
