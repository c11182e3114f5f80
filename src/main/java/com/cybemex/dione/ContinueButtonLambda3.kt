/*
 * Renders a full-width "Continue" button whose click runs ResetDeviceAction for the held
 * SetupViewModel; a new action object is created on every recomposition.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme

class ContinueButtonLambda3(private val viewModel: SetupViewModel) {
    @Composable
    fun invoke() {
        VDSButton(
            ResetDeviceAction(viewModel),
            c_2.s(Modifier.fillMaxWidth(1.0f), VDSTheme.space.x4, 0.0f, 2),
            label = "Continue"
        )
    }
}
