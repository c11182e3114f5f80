/*
 * Shows a fixed wait-to-reconnect message as Text inside a Column scope.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

class NotificationMessage {
    val message =
        "This can take a minute. Please wait to reconnect your devices or share the new network details."

    @Composable
    operator fun androidx.compose.foundation.layout.ColumnScope.invoke() {

        Text(message)

    }
}
