package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Use

// Lambda: secondaryButton content
private fun secondaryButtonContent2(
    onClick: () -> Unit,
    label: String
): @Composable RowScope.() -> Unit = {
    VDSButton(
        onClick = { onClick() },
        modifier = Modifier.weight(1f),
        use = Use.Secondary,
        label = label
    )
}

/** The secondary button of SetupActionButtons; a null handler makes the click do nothing. */
@Composable
fun RowScope.SecondaryButtonContent2(label: String, onSecondary: (() -> Unit)?) =
    secondaryButtonContent2({ onSecondary?.invoke() }, label)(this)
