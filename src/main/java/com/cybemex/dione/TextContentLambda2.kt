/*
 * Composable content that plays the captured string as the VideoPlayer's video URL and sets no
 * other player options.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class TextContentLambda2(
    val text: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        VideoPlayer(videoUrl = text)
    }
}
