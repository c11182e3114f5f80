package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.core.VDSShimmerEffectScreen
import androidx.compose.runtime.Composer

/**
 * Placeholder lazy item that always shows the loading shimmer.
 * Shimmer is always on; content is the shared instance from ShimmerContentSingletons, never built
 * per item.
 */
object ShimmerLazyItem : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.runComposable {
        VDSShimmerEffectScreen(showShimmerView = true, content = ShimmerContentSingletons.shimmerContent)
    }
}
