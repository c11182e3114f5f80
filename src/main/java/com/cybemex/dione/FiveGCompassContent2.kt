/*
 * Centred full-width column with a primary button above a text link. Both are wired to the same
 * SpeedTestViewModel through callback objects, so either choice reaches the view model.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.core.VDSTextLink
import com.cybemex.dione.vds.designTokens.VDSTheme

@Composable
fun FiveGCompassContent2(actions: SpeedTestViewModel) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The button spans the width minus horizontal padding and passes one extra analytics entry
        // set to "1".
        VDSButton(
            onClick = NavigateOnClickLambda(actions),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = VDSTheme.space.x4),
            label = "Use 5G Compass",
            analyticsAddData = hashMapOf("vzdl.events.fivegCompassClicked" to "1")
        )
        // The link has vertical padding only, so it keeps its natural width and the column centres
        // it.
        VDSTextLink(
            onClick = ClearAntennaAction2(actions),
            modifier = Modifier.padding(vertical = VDSTheme.space.x3),
            label = "Choose a spot myself"
        )
    }
}
