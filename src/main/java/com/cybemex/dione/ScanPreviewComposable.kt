package com.cybemex.dione

import androidx.compose.runtime.Composable

/**
 * Holds a no-op composable for places that need content but should render nothing.
 */
object ScanPreviewComposable {

    // Empty composable content.
    val content: @Composable () -> Unit = {}
}
