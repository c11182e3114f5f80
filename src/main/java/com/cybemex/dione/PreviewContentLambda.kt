package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

/**
 * Composable wrapper that renders ViewModelContent for this view model on the given surface.
 */
class PreviewContentLambda(private val content: AntennaViewModel, private val surface: Surface) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ViewModelScreenHost.ViewModelContent(content, surface)
    }
}
