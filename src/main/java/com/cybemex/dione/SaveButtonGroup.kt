/*
 * Row content that renders a small save-changes button, which takes a weighted share of the row's
 * width.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Size
import com.cybemex.dione.vds.utils.Surface

class SaveButtonGroup (
    private val isEnabled: Boolean,
    private val isLoading: Boolean,
    private val isSubmitting: Boolean,
    private val isChanged: Boolean,
    private val onClick: () -> Unit,
    private val surface: Surface,
    private val onLongClick: () -> Unit,
){
    private val label: String = "Save changes"
    @Composable
    operator fun invoke(scope: RowScope) {
        VDSButton(
            enabled = isEnabled && !isLoading && !isSubmitting && !isChanged,
            size = Size.Small,
            surface = surface,
            label = label,
            onClick = onClick,
            modifier = with(scope) { Modifier.weight(1f) }
        )
    }
}
