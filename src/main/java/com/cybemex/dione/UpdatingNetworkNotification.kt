/*
 * Column content that shows the fixed message "Updating your network.", which is held in a private
 * field.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class UpdatingNetworkNotification {
    private val message = "Updating your network."
    @Composable
    operator fun ColumnScope.invoke() {
        Text(text = this@UpdatingNetworkNotification.message)
    }
}
