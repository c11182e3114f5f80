package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Holds a no-op composable for places that need content but should render nothing.
 */
object ScanPreviewComposable : @Composable (LazyItemScope) -> Unit {

    // Empty composable content.
    val content: @Composable () -> Unit = {}

    // As a list item it shows the same empty content.
    @Composable
    override fun invoke(scope: LazyItemScope) = content()
}
