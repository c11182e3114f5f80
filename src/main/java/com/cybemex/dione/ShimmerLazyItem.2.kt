package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.core.VDSShimmerEffectScreen

/**
 * Placeholder lazy item that always shows the loading shimmer with the shared text.
 */
val ShimmerLazyItem: @Composable LazyItemScope.() -> Unit = {
    VDSShimmerEffectScreen(isLoading = true, text = VDSStrings.shimmerText)
}
