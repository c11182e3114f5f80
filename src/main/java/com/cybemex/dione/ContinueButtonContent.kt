/*
 * Draws a full-width "Continue" button, centred in its column with vertical and horizontal padding
 * from the theme, whose click runs ConnectOrRetryAction on the view model.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme

public class ContinueButtonContent(
    private val actions: BleViewModel
) {

    @Composable
    public operator fun invoke(scope: ColumnScope) {
        val text = "Continue"
        VDSButton(
            label = text, onClick = ConnectOrRetryAction(actions), modifier = with(scope) {
                Modifier.fillMaxWidth().padding(
                    vertical = VDSTheme.space.x8,
                    horizontal = VDSTheme.space.x4
                ).align(androidx.compose.ui.Alignment.CenterHorizontally)
            }
        )
    }
}
