package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun MoveGatewayTextContent() {
    // This text is hardcoded and uses the default Text style.
    Text(text = "Try moving the Gateway to another spot.")
}
