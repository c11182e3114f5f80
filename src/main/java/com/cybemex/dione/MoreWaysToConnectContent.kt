/*
 * Lays out a heading and two secondary buttons in one column, each button running the callback
 * passed for it. The outer modifier goes to the column, while all three rows share one inner
 * modifier.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

/** The end of the Wi-Fi share page: on to the home internet page, or back to the setup hub. */
@Composable
fun MoreWaysToConnectContent(
    modifier: Modifier,
    surface: Surface,
    exploreNetwork: () -> Unit,
    universalSelfSetupHub: () -> Unit
) {
    // Shared by the heading and both buttons, so all three span the width with the same x4/x2
    // insets.
    val itemModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = VDSTheme.space.x4, vertical = VDSTheme.space.x2)
    Column(modifier = modifier) {
        // Plain BasicText, so the heading is not coloured by the surface.
        BasicText(text = "More ways to connect", modifier = itemModifier)
        VDSButton(
            onClick = exploreNetwork,
            modifier = itemModifier,
            surface = surface,
            use = Use.Secondary,
            label = "Explore your network"
        )
        VDSButton(
            onClick = universalSelfSetupHub,
            modifier = itemModifier,
            surface = surface,
            use = Use.Secondary,
            label = "Set up more devices"
        )
    }
}
