package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.core.VDSTextLink

@Composable
internal fun RowScope.LightsHelpLinkComposable(viewModel: SpeedTestViewModel) {
    // The link label is fixed. A tap opens the equipment lights route.
    VDSTextLink(NavigateToHomeLambda(viewModel), label = "What do these lights mean?")
}
