/*
 * Column-scoped composable that shows the current string in shared state. Reading value here
 * recomposes it whenever that state changes.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class NotificationTextLambda3(private val textState: MutableState<String>) {
    @Composable
    operator fun invoke(scope: d0_2) {
        Text(text = textState.value)
    }
}
