/*
 * Builds a lazy-list item holding a full-width Close button whose click calls the given
 * AntennaListener through InvokeCallbackLambda.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/**
 * The click wrapper is remembered keyed on onClose, so it is rebuilt only when a different
 * listener is passed, not on every recomposition.
 */
fun CloseButtonItem(
    onClose: AntennaListener,
    surface: Surface
): @Composable LazyItemScope.() -> Unit = {
    val onClick = remember(onClose) { InvokeCallbackLambda(onClose) }
    VDSButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = VDSTheme.space.x4, vertical = VDSTheme.space.x2),
        surface = surface,
        label = "Close"
    )
}
