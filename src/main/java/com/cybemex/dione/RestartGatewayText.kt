/*
 * Column-scoped content that shows a fixed prompt to restart the gateway and try again; the scope
 * argument goes unused.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object RestartGatewayText {
    @Composable
    operator fun invoke(scope: ColumnScope) { Text("Restart the Gateway and let’s try again.") }
}
