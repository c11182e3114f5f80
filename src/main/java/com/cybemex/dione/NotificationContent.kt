/*
 * Builds column content showing titleState's current value; reading the value inside the lambda
 * recomposes the text when the state changes.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

fun NotificationContent(
    titleState: MutableState<String>
): @Composable ColumnScope.() -> Unit = {
    Text(text = titleState.value)
}
