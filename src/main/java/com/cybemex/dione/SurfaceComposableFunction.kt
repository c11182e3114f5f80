/*
 * Shows the BLE view model's address on a full-screen surface under a title, and keeps the
 * Continue button disabled until the user taps the address tile. One local flag drives both the
 * button's enabled state and an animated second copy of the address above the title. A second tap
 * hides that copy and disables the button again.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.core.VDSSurface
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.core.MediumTileContainerShape as mediumTileContainerShape
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use
import kotlinx.coroutines.flow.asStateFlow

@Composable
fun ContinueContent(
    viewModel: BleViewModel,
    surface: Surface
) {
    // collectAsState subscribes to the address flow, so each new address recomposes both text
    // copies that read it.
    val address = viewModel.address.asStateFlow().collectAsState()
    // Enables the continue button and reveals the address content
    val enabledState = remember { mutableStateOf(false) }
    // Reads the address when drawn, so this copy stays current while it is visible.
    val addressContent: @Composable () -> Unit = {
        BasicText(text = unwrapString(address))
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(surface.surfaceColor, RectangleShape)
    ) {
        Column {
            // Shown only while the flag is true, expanding in and shrinking out vertically.
            AnimatedVisibility(
                visible = enabledState.value,
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {
                addressContent()
            }
            VDSTitleLookup(
                surface = surface,
                modifier = Modifier.padding(horizontal = VDSTheme.space.x5, vertical = VDSTheme.space.x8),
                use = Use.Secondary,
                title = ContinueComposables.title
            )
            // The tile's text is the only place the flag changes, and each tap inverts it.
            VDSSurface(
                surface = surface,
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = VDSTheme.space.x4),
                containerColor = VDSTheme.colors.background.secondaryLight,
                shape = mediumTileContainerShape,
                content = {
                    BasicText(
                        text = unwrapString(address),
                        modifier = Modifier.clickable { enabledState.value = !enabledState.value }
                    )
                }
            )
        }
        // Drawn after the column, so it sits on top at the bottom centre of the Box;
        // ConnectOrRetryAction can only be triggered once the flag is true.
        VDSButton(
            onClick = ConnectOrRetryAction(viewModel),
            modifier = Modifier.align(Alignment.BottomCenter).wrapContentHeight()
                .fillMaxWidth()
                .padding(horizontal = VDSTheme.space.x4, vertical = VDSTheme.space.x8),
            enabled = enabledState.value,
            label = "Continue"
        )
    }
}

/**
 * Reading state.value inside a composable makes that composable recompose when the state changes.
 */
fun unwrapString(
    state: State<String>
): String {
    return state.value
}
