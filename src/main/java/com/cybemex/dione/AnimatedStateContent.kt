/*
 * Chooses the buttons shown under an animated connection screen from its UI state. An idle state
 * shows a full-width Cancel button that resets the shared screen state. A content state carrying
 * true navigates to the connected speed test route, and one carrying false shows a retry and
 * support button group. Error and all other states draw nothing.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.core.VDSButtonGroup
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

@Composable
fun AnimatedStateContent(
    animatedUIState: AnimatedUiState,
    retryDeepLink: Surface,
    speedTestViewModel: SpeedTestViewModel,
    isTransmitting: MutableState<ScreenState>,
    retryCount: MutableState<Int>
) {
    when (animatedUIState) {
        is IdleState -> {
            // remember keeps one reset action across recompositions, bound to the isTransmitting
            // passed on first composition.
            VDSButton(
                label = "Cancel",
                use = Use.Secondary,
                surface = retryDeepLink,
                onClick = remember { ResetStateAction(isTransmitting) },
                modifier = Modifier.fillMaxWidth()
            )
        }

        is ContentState<*> -> {
            // A ContentState reaching this branch must carry a Boolean, or the cast throws
            // ClassCastException.
            if (animatedUIState.data as Boolean) {
                speedTestViewModel.navigate(NavRoutes.speedTestConnected, AntennaDataAction)
            } else {
                // The retry button is offered only while retryCount is below 3. At 2 it still
                // shows; at 3 only the support button remains.
                VDSButtonGroup(
                    primaryButton = if (retryCount.value < 3) {
                        { with(RetryButtonContent(retryCount, retryDeepLink)) { invoke() } }
                    } else null,
                    secondaryButton = SupportButtonContent(retryDeepLink, retryCount, speedTestViewModel) as @Composable RowScope.() -> Unit,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        // ERROR STATE
        is ErrorState -> {

        }

        else -> {

        }
    }
}
