package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface

/**
 * The bottom slot of a full-screen image page for one screen state: once the content is there,
 * the button that leaves the page, labelled with the title state's text (Finish when it has
 * none); while loading or after an error the slot stays empty.
 */
class ModalStateContent(
    private val valueState: MutableState<AnimatedUiState>,
    private val titleState: MutableState<Any?>,
    private val viewModel: SpeedTestViewModel,
    private val surface: Surface
) {
    @Composable
    operator fun invoke(state: AnimatedUiState) {
        if (state is ContentState<*>) {
            VDSButton(
                onClick = ModalDismissClick(viewModel),
                surface = surface,
                label = titleState.value as? String ?: "Finish"
            )
        }
    }
}
