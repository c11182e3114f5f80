/*
 * Row item that draws a "Try again" button on the given surface. Each click goes to an
 * EventDispatchLambda built around the speed-test view model.
 */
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
            onClick = EventDispatchLambda(viewModel)::invoke,
            modifier = Modifier.weight(1f),
            surface = surface,
            label = "Try again",
        )
    }

}
