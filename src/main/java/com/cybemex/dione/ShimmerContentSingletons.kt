package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The shared shimmer placeholder content, built once (from [KeyRegistryX.shimmerPlaceholder]).
 */
object ShimmerContentSingletons {
    val shimmerContent: @Composable () -> Unit = {
        KeyRegistryX.shimmerPlaceholder.invoke(currentComposer, 0)
    }
}
