/*
 * Holds the launcher and view model and draws the scan choice when `invoke` is called. `invoke` is
 * a plain composable method, not an operator, so callers call it by name.
 */
package com.cybemex.dione

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.core.VDSTextLink
import com.cybemex.dione.vds.designTokens.VDSTheme

/**
 * Full-width column with the "Ready to scan" button and the
 * "Continue without scanning" link.
 */
internal class ReadyToScanContent(
    private val scanState: ManagedActivityResultLauncher<String, Boolean>,
    private val viewModel: SetupViewModel,
) {
    @Composable
    fun invoke() {
        Column(
            Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The tap action is built from the launcher, which takes a String input and gives a
            // Boolean result.
            VDSButton(
                CameraPermissionRequest(scanState),
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = VDSTheme.space.x4),
                label = "Ready to scan"
            )
            // The link skips the launcher entirely; its action depends only on the view model.
            VDSTextLink(
                NavigateToRetry(viewModel),
                Modifier.padding(vertical = VDSTheme.space.x3),
                label = "Continue without scanning"
            )
        }
    }
}
