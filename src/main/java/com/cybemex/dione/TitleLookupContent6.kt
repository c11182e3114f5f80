package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

// Lambda: title lookup content
internal fun titleLookupContent6(
    surface: Surface
): @Composable () -> Unit = {
    VDSTitleLookup(
        title = KeyRegistryL.fiveGHintComposable as @Composable ColumnScope.() -> Unit,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = VDSTheme.space.x4),
        surface = surface,
        hasBackgroundImage = true,
        subtitle = KeyRegistryL.signalHintText2 as @Composable () -> Unit
    )
}
