/*
 * Row-scoped composable that draws one "Move the Gateway" button taking an equal weighted share of
 * its row, with a click handler wrapping the SpeedTestViewModel.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface

internal class MoveGatewayButtonGroupLambda(
    private val surface: Surface,
    private val repository: SpeedTestViewModel
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, invoker: Composer, index: Int) {
        LoweredContent.invoke(invoker) {
            VDSButton(
                onClick = OnActionClick2(repository),
                modifier = with(scope) { Modifier.weight(1f) },
                surface = surface,
                label = "Move the Gateway"
            )
        }
    }
}
