package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.o1_2
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface

@Composable
fun RowScope.TryAgainButtonItem(surface: Surface, viewModel: SpeedTestViewModel) {
    // Taps go to AnalyticsClickAction bound to viewModel; the label reads "Try again".
    VDSButton(
        onClick = AnalyticsClickAction(viewModel),
        modifier = o1_2.a(this, androidx.compose.ui.Modifier, 1.0f),
        surface = surface,
        label = "Try again"
    )
}
