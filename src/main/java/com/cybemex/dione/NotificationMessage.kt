package com.cybemex.dione

import androidx.compose.runtime.Composable

class NotificationMessage {
    /**
     * A fixed English string, not read from string resources.
     */
    val message =
        "This can take a minute. Please wait to reconnect your devices or share the new network details."

    @Composable
    operator fun androidx.compose.foundation.layout.ColumnScope.invoke() {

        androidx.compose.material3.c5_2.b(message)

    }
}
