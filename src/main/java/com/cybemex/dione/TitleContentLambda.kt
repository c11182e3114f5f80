package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

class TitleContentLambda(private val surface: Surface) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Full-width title with x4 horizontal padding. Always enabled, and its title and trailing
        // slots come from TitleLookupSlots.
        VDSTitleLookup(
            surface,
            Modifier.fillMaxWidth().padding(horizontal = VDSTheme.space.x4),
            title = TitleLookupSlots.title,
            enabled = true,
            trailing = TitleLookupSlots.trailing
        )
    }
}
