/*
 * Draws a secondary "No" button on the given surface that runs OnActionClick on the navigator when
 * clicked.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

public class NoButton(
    private val surface: Surface,
    private val navigator: SpeedTestViewModel
) {

    @Composable
    public operator fun invoke(scope: RowScope) {
        VDSButton(
            label = "No",
            use = Use.Secondary,
            onClick = OnActionClick(navigator),
            surface = surface,
            modifier = with(scope) {
                // weight(1f) needs the row scope, and it makes the button share the row's width
                // with its weighted siblings.
                Modifier.weight(1f)
            }
        )
    }
}
