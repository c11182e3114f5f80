package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object MoveGatewayTextContent : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // This text is hardcoded and uses the default Text style.
        Text(text = "Try moving the Gateway to another spot.")
    }
}
