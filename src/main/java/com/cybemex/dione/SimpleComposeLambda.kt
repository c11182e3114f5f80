package com.cybemex.dione

import androidx.compose.runtime.Composable

/**
 * Stateless; each invoke call simply composes ProvideViewHost.
 */
class SimpleComposeLambda {

    @Composable
    fun invoke() {
        ProvideViewHost()
    }
}
