package com.cybemex.dione

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

internal class TitleBarLambda(
    private val surface: Surface
) {
    @Composable
    operator fun invoke() {
        // Title bar with a divider line, padded horizontally by the theme's x4 spacing. Title and
        // extra contents come from TitleLookupContents.
        VDSTitleLookup(
            surface = surface,
            title = TitleLookupContents.title,
            titleAdditionalContents = TitleLookupContents.additionalContents,
            showDividerLine = true,
            modifier = androidx.compose.foundation.layout.t1_2.d(Modifier, 1f)
                .padding(horizontal = VDSTheme.space.x4)
        )
    }
}
