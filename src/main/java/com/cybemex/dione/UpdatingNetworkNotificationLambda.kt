package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Fixed message. The ColumnScope receiver goes unused.
 */
class UpdatingNetworkNotificationLambda : @Composable (ColumnScope) -> Unit {
    val message = "Updating your network."

    @Composable
    override fun invoke(scope: ColumnScope) {
        Text(message)
    }
}
