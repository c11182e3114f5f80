package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.core.VDSShimmerEffectScreen

/**
 * Placeholder lazy item that always shows the loading shimmer.
 * Shimmer is always on; content is the shared instance from ShimmerContentSingletons, never built
 * per item.
 */
object ShimmerLazyItem : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        VDSShimmerEffectScreen(showShimmerView = true, content = ShimmerContentSingletons.shimmerContent)
    }
}
