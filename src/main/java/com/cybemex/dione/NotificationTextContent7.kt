/*
 * A column-scope composable that shows the message's current value as Text. Because it reads the
 * MutableState, it recomposes whenever the message is replaced.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class NotificationTextContent7(
    private val message: androidx.compose.runtime.MutableState<String>
) {
    @Composable
    operator fun invoke(d0: androidx.compose.foundation.layout.ColumnScope) {
        Text(
            message.value
        )
    }
}
