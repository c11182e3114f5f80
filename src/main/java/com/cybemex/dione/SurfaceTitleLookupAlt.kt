package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

internal class SurfaceTitleLookupAlt(private val surface: Surface) {
    @Composable
    operator fun invoke() {
        // Full width with x4 horizontal padding, the same as SurfaceTitleLookup.
        val modifier = Modifier
            .fillMaxWidth(1f)
            .padding(
                horizontal = VDSTheme.space.x4
            )

        // Both lookups come from ConnectionKeys; civilTime stays true, as in SurfaceTitleLookup.
        VDSTitleLookup(
            surface = surface,
            modifier = modifier,
            titleLookup = ConnectionKeys.connectionKeyB,
            civilTime = true,
            titleDataLookup = ConnectionKeys.connectionKeyC
        )
    }
}
