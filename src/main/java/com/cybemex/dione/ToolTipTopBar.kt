package com.cybemex.dione

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

/** The image slot of the tool-tip page: an empty top band (the page has no picture of its own). */
@Composable
fun ToolTipTopBar() {
    Spacer(modifier = Modifier.fillMaxWidth().height(VDSTheme.space.x6))
}
