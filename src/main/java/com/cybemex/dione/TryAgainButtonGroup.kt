/*
 * Row-scoped composable that draws one "Try again" button on the caller's surface; its click runs
 * DispatchSecondaryActionLambda bound to the view model stored as onRetryClick.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface

class TryAgainButtonGroup(private val surface: Surface, private val onRetryClick: SpeedTestViewModel) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // No use is given, so the button takes VDSButton's default style; weight 1f fills the row
        // width left over by unweighted siblings.
        VDSButton(
            onClick = DispatchSecondaryActionLambda(onRetryClick),
            modifier = with(scope) { Modifier.weight(1f) },
            surface = surface,
            label = "Try again"
        )
    }
}
