package com.cybemex.dione.vds.core

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Loading screen: while [showShimmerView] holds, shows the shimmering placeholder [content];
 * otherwise nothing.
 */
@Composable
fun VDSShimmerEffectScreen(
    showShimmerView: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Box(modifier = modifier) {
        if (showShimmerView) {
            content()
        }
    }
}
