/*
 * Shows a full-width button labelled CLOSE, padded horizontally by a VDSTheme spacing step, whose
 * click runs a BackPressLambda built from the given fragment.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme

@Composable
fun CloseButtonContent(onClose: DioneFragment) {
    // Rebuilt on each recomposition from the fragment passed in as onClose.
    val closeAction = BackPressLambda(onClose)
    VDSButton(
        onClick = closeAction,
        modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = VDSTheme.space.x4),
        label = "CLOSE"
    )
}
