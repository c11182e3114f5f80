/*
 * Draws a secondary "No" button like the plain variant, but its click runs ResetFlagAction, which
 * gets the shared boolean ref together with the view model.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use
import kotlin.jvm.internal.Ref

public class NoButtonWithFlag(
    private val surface: Surface,
    private val flag: Ref.BooleanRef,
    private val actions: BleViewModel
) {

    @Composable
    public operator fun invoke(scope: RowScope) {
        VDSButton(
            label = "No",
            use = Use.Secondary,
            onClick = ResetFlagAction(flag, actions),
            surface = surface,
            modifier = with(scope) {
                // Weight 1 in the row scope splits the width with the other weighted buttons.
                Modifier.weight(1f)
            }
        )
    }
}
