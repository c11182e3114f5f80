/*
 * Shows a fixed hint about moving the Gateway, composed as content of a ColumnScope whose receiver
 * is not otherwise used.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Lambda for gateway hint text
object GatewayHintLambda {
    @Composable
    operator fun d0_2.invoke() {
        Text("Try moving the Gateway to another spot.")
    }
}
