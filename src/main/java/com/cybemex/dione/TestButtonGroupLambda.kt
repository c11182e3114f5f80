/*
 * Row content that places one "Test here" VDS button. The captured click handler, enabled flag and
 * surface are wired straight into the button.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface

class TestButtonGroupLambda(
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val surface: Surface,
) : Function3<RowScope, Composer?, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer?,
        changedFlags: Int,
    ) {
        composer.runComposable {
        // with(rowScope) is needed because Modifier.weight is only available inside a RowScope. A
        // weight of 1 makes the button take the row's remaining width.
        with(rowScope) {
            VDSButton(
                onClick = onClick,
                modifier = Modifier.weight(1.0f),
                enabled = enabled,
                surface = surface,
                label = "Test here",
            )
        }
        }
    }
}
