package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

class DelegatingContentLambda(
    private val viewModel: SetupViewModel,
    private val surface: Surface,
    private val text: String,
    private val flags: Int
) : @Composable () -> Unit {

    /**
     * Only the view model, surface and text reach AssetContent.
     */
    @Composable
    override fun invoke() {
        AssetContent(viewModel, surface, text)
    }
}
