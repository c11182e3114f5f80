/*
 * Shows a secondary Finish setup button in a row. EmptyAction2 is its click handler, and its
 * modifier is built by o1_2.a from the row scope, a plain Modifier and 1f.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.o1_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Use

object FinishSetupButton {
    @Composable
    operator fun invoke(rowScope: androidx.compose.foundation.layout.RowScope){
        VDSButton(
            onClick = EmptyAction2,
            use = Use.Secondary,
            label = "Finish setup",
            modifier = o1_2.a(rowScope, Modifier, 1f)
        )
    }
}
