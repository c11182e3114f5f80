/*
 * Composable content function that renders ViewModelScreenHost.ViewModelContent for the stored
 * AntennaViewModel and surface when invoked with a Composer.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer

class PreviewContentLambda(private val content: AntennaViewModel, private val surface: Surface) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        ViewModelScreenHost.ViewModelContent(content, surface)
    }
}
