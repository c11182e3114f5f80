package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButtonGroup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/**
 * Both buttons get the same surface and view model, so they look alike and send to one model.
 */
class ButtonGroupContent(
    val surface: Surface,
    val viewModel: SpeedTestViewModel,
) {

    @Composable
    operator fun invoke() {
        VDSButtonGroup(
            modifier = androidx.compose.foundation.layout.c_2.s(
                androidx.compose.foundation.layout.t1_2.d(
                    Modifier, 1f
                ), VDSTheme.space.x4, 0f, 2
            ),
            button1 = NoButtonGroupItem(surface, viewModel),
            button2 = YesButtonContent(
                surface = surface, viewModel = viewModel
            )
        )
    }
}
