package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Composes the connecting animation again with the given modifier
class ModifierContentLambda(private val modifier: Modifier) {
    @Composable
    operator fun invoke() { WifiConnectingAnimation(modifier = modifier) }
}
