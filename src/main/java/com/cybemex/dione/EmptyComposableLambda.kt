package com.cybemex.dione

import androidx.compose.runtime.Composable

/**
 * The composable that emits nothing (the empty slot of ComposeSingletonTriple).
 */
object EmptyComposableLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
    }
}
