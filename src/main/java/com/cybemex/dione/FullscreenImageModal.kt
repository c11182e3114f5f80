/*
 * Composable that places the modal's current animated state at the bottom centre of the enclosing
 * box, padded by theme spacing. Whenever that state value changes, it crossfades to a fresh
 * ModalStateContent. Every rendered state gets the same state holders, view model and surface.
 */
package com.cybemex.dione

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

class FullscreenImageModal(
    private val valueState: MutableState<AnimatedUiState>,
    private val titleState: MutableState<Any?>,
    private val viewModel: SpeedTestViewModel,
    private val surface: Surface
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        val currentState = valueState.value
        val space = VDSTheme.space
        // align is a BoxScope extension, so the scope must be brought into reach with with().
        val modifier = with(scope) { Modifier.align(Alignment.BottomCenter) }
            .padding(horizontal = space.x4, vertical = space.x6)
        // Reading valueState.value above makes this recompose when the state changes, and
        // Crossfade animates between the old and new values.
        Crossfade(
            targetState = currentState,
            modifier = modifier,
            label = ""
        ) { state -> ModalStateContent(valueState, titleState, viewModel, surface)(state) }
    }
}
