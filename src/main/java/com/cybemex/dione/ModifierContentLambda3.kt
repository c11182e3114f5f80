package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Lets the stored modifier be passed into the connecting animation.
 */
class ModifierContentLambda3(private val modifier: Modifier) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        WifiConnectingAnimation(modifier)
    }
}
