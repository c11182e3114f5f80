package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

// Lambda: changeAntennaButton content
internal fun changeAntennaButtonContent(
    onClick: () -> Unit,
    surface: Surface
): @Composable RowScope.() -> Unit = {
    VDSButton(
        onClick = onClick,
        modifier = Modifier.weight(1f),
        use = Use.Secondary,
        surface = surface,
        label = "Change antenna"
    )
}
