package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Holds a no-op composable for places that need content but should render nothing.
 */
object ScanPreviewComposable : Function3<LazyItemScope, Composer, Int, Unit> {

    // Empty composable content.
    val content: @Composable () -> Unit = {}

    // As a list item it shows the same empty content.
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.runComposable { content() }
}
