package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface

class RetryButtonItem(
    val surface: Surface,
    val viewModel: SpeedTestViewModel,
) {
    @Composable
    operator fun androidx.compose.foundation.layout.RowScope.invoke() {
        VDSButton(
            onButtonClick = EventDispatchLambda(viewModel),
            modifier = androidx.compose.foundation.layout.o1_2.a(this, Modifier, 1f),
            surface = surface,
            buttonText = "Try again",
        )
    }

}
