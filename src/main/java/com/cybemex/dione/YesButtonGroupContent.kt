/*
 * Draws a secondary "Yes" button in a row; a click runs DeleteConfirmListener for the held
 * SetupViewModel.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use
import androidx.compose.runtime.Composer

/** Yes button inside a button group. */
class YesButtonGroupContent(
    private val surface: Surface,
    private val onYesClick: SetupViewModel
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.runComposable {
        val use = Use.Secondary
        // weight exists only in RowScope, hence with(scope). For example, a Yes and a No button
        // that both have weight 1 each get half the row.
        val weight = with(scope) { Modifier.weight(1.0f) }
        VDSButton(
            onClick = DeleteConfirmListener(onYesClick),
            modifier = weight,
            surface = surface,
            use = use,
            label = "Yes"
        )
    }
}
