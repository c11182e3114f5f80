package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

// Lazy list item content for the given surface
class SurfaceContentLambda3(
    private val surface: Surface
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        WifiSetupHeader(surface)
    }
}
