/*
 * Holds the four arguments for ClientState and passes them through unchanged when invoked in a
 * composition, so the call can be stored as a value and run later.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ModifiedContent(
    private val modifier: Modifier,
    private val navState: vg.a_2,
    private val controller: androidx.camera.core.ImageProxy,
    private val options: t0.s_2
) {

    @Composable
    operator fun invoke() {
        ClientState(
            modifier = modifier,
            navState = navState,
            controller = controller,
            options = options
        )
    }
}
