/*
 * Shows the current text of a mutable state, and reading value during composition makes the text
 * update when the state changes.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class NotificationTextContent6(private val titleState: MutableState<String>) {
  @Composable
  operator fun invoke(scope: d0_2) {
    Text(titleState.value)
  }
}
