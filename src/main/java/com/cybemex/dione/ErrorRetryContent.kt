/*
 * Lays out a full-width column, centred horizontally with x1 spacing, holding a "Try again" button
 * and a text link. Each control gets a click-action object built from the same gateway view model.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.core.VDSTextLink
import com.cybemex.dione.vds.designTokens.VDSTheme
import java.util.HashMap

/**
 * Holds the view model, label and params only so Content can build the click actions.
 */
class ErrorRetryContent(
    private val gateway: SpeedTestViewModel,
    private val label: String,
    private val params: HashMap<String, String>,
) {
    @Composable
    fun Content() = Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(VDSTheme.space.x1),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A new IncrementAndNavigate2 is built on each recomposition and used directly as the
        // click handler.
        VDSButton(
            onClick = IncrementAndNavigate2(gateway),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = VDSTheme.space.x4),
            label = "Try again"
        )

        // The cast changes only the static type argument, so RestartGatewayAction receives the
        // same map instance along with the label.
        VDSTextLink(
            onClick = RestartGatewayAction(gateway, label, params as HashMap<String, Any>),
            label = "Video transcript"
        )
    }
}
