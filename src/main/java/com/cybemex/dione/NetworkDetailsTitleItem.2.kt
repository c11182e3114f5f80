package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

/**
 * This is an object because it captures nothing. It shows a fixed title with fixed padding, and
 * the item scope is never used.
 */
internal object NetworkDetailsTitleItem : Function3<LazyItemScope, Composer, Int, Unit> {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        currentComposer: Composer,
        currentCompositionKey: Int
    ) {
        Text(
            text = "Network details",
            modifier = Modifier.fillMaxWidth().padding(horizontal = VDSTheme.space.x4),
            style = VDSTheme.typography.titleMediumBold
        )
    }
}
