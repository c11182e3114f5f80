/*
 * Content lambda that shows a VideoPlayer for the held text, run through the given composer.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer

class TextContent2(private val text: String) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        composer.runComposable { VideoPlayer(text) }
    }
}
