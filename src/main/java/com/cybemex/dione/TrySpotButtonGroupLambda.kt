/*
 * Row-scoped composable that draws a secondary "Try new spot" button taking an equal weighted
 * share of its row; its click forwards to the captured NavigateLambda.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

internal class TrySpotButtonGroupLambda(
    private val onClick: NavigateLambda,
    private val surface: Surface
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, invoker: Composer, index: Int) {
        invoker.runComposable {
        // Remembered with onClick as key, so the wrapper is rebuilt only when a different
        // NavigateLambda arrives and the button keeps the same handler across recompositions.
        val onActionClick: ActionInvoker2 = remember(onClick) { ActionInvoker2(onClick) }
        VDSButton(
            onClick = onActionClick,
            modifier = with(scope) { Modifier.weight(1f) },
            surface = surface,
            label = "Try new spot",
            use = Use.Secondary
        )
        }
    }
}
