/*
 * Renders a dark secondary button labelled "Video tutorial" in a row. Its click runs a
 * NavigateAction built around the CompassFlowViewModel.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

class VideoTutorialButton(
    private val handler: CompassFlowViewModel
) {
    @Composable
    fun RowScope.invoke() {
        VDSButton(
            onClick = NavigateAction(handler),
            modifier = Modifier.weight(1f),
            surface = Surface.Dark,
            use = Use.Secondary,
            label = "Video tutorial"
        )
    }
}
