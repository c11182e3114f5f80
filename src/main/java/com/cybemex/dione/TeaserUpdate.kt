/*
 * Holds a view model, a surface and a text, and composes TeaserScreen with exactly those three
 * values.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

class TeaserUpdate(private val content: AntennaViewModel, private val surface: Surface, private val text: String){
    @Composable
    fun Content() {
        TeaserScreen(content, surface, text)
    }
}
