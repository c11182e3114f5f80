package com.cybemex.dione

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.foundation.layout.fillMaxWidth

internal class TitleBarLambda(
    private val surface: Surface
) {
    @Composable
    operator fun invoke() {
        // Title bar padded horizontally by the theme's x4 spacing: the default title text with the
        // blinking-light instructions below it.
        VDSTitleLookup(
            surface = surface,
            title = { TitleTextContent2(emptyMap())(this, currentComposer, 0) },
            subtitle = ComposableLambdaCache.composableLambda as @Composable () -> Unit,
            modifier = Modifier.fillMaxWidth(1f)
                .padding(horizontal = VDSTheme.space.x4)
        )
    }
}
