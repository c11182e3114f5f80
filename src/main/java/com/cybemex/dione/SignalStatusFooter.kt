package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme

/** Footer of the signal status page: Close, the primary action of the text pages. */
@Composable
fun SignalStatusFooter(viewModel: SpeedTestViewModel) {
    VDSButton(
        onClick = { viewModel.runPrimaryAction() },
        modifier = Modifier.fillMaxWidth().padding(horizontal = VDSTheme.space.x4, vertical = VDSTheme.space.x8),
        label = "Close"
    )
}
