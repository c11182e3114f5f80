package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Use

/**
 * The primary button of SetupActionButtons, sharing the row with the secondary one; a null
 * handler makes the click do nothing.
 */
@Composable
fun RowScope.ButtonLambda(label: String, onClick: (() -> Unit)?) {
    VDSButton(
        onClick = { onClick?.invoke() },
        modifier = Modifier.weight(1f),
        use = Use.Primary,
        label = label
    )
}
