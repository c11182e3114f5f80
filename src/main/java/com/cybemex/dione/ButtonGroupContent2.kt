/*
 * Renders a full-width, horizontally padded button group whose two slots both get the same surface
 * and view model: a secondary button first, then a yes button.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButtonGroup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.currentComposer

public class ButtonGroupContent2(
    private val surface: Surface,
    private val actions: BleViewModel
) {

    @Composable
    public operator fun invoke() {
        VDSButtonGroup(
            Modifier.fillMaxWidth().padding(
                horizontal = VDSTheme.space.x4
            ),
            {
                (SecondaryButtonContent(
                    surface,
                    actions
                ) as @Composable RowScope.() -> Unit)()
            },
            {
                // Called directly with the row scope, the current composer and 0 as its third
                // argument, rather than through a cast like the first slot.
                YesButtonGroupContent(
                    surface,
                    actions
                )(this, currentComposer, 0)
            }
        )
    }
}
