/*
 * Shows the current notification string. Reading State.value inside Content recomposes the Text
 * whenever that state changes.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class NotificationTextContent5(private val notificationText: State<String>) {
    @Composable
    fun Content() {
        Text(text = notificationText.value)
    }

}
