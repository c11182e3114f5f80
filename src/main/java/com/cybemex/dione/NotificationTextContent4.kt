/*
 * Shows the string held in textState; reading value during composition makes the text recompose
 * when the state changes.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun ColumnScope.NotificationTextContent4(
    textState: MutableState<String>,
) {
    val notificationText = textState.value

    Text(
        text = notificationText,

        )
}
