package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Size
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

// Cancel button placed inside a VDSButtonGroup; enabled only while cancelling is allowed and nothing is loading
fun cancelButtonContent(
    canCancel: Boolean,
    isLoading: Boolean,
    onCancel: () -> Unit,
    surface: Surface
): @Composable RowScope.() -> Unit = {
    VDSButton(
        onCancel,
        Modifier.weight(1.0f),
        canCancel && !isLoading,
        Size.Small,
        surface,
        Use.Secondary,
        "Cancel"
    )
}
