package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSLoader

/** The spinner shown while content loads: the VDS loader, always visible. */
object LoadingIndicator {
    @Composable
    operator fun invoke(modifier: Modifier? = null) {
        VDSLoader(visible = true, modifier = modifier ?: Modifier)
    }
}
