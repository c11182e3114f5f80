/*
 * Captures a SetupViewModel, a surface and a text so that AssetScreen2.AssetContent can be passed
 * as a (Composer, Int) content function.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

class DelegatingContentLambda(
    private val viewModel: SetupViewModel,
    private val surface: Surface,
    private val text: String,
    private val flags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // LoweredContent runs the content with the caller's composer, and neither flags nor
        // changed is passed on.
        LoweredContent.invoke(composer) {
            AssetScreen2.AssetContent(viewModel, surface, text)
        }
    }
}
