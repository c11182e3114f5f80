/*
 * Displays a mutable string state as text and recomposes whenever that state's value is replaced
 * by a new string.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ValueTextContent(private val textState: MutableState<String>) {
    @Composable
    operator fun invoke(scope: d0_2) {
        Text(textState.value)
    }
}
