package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The media slot of a content-driven page: plays the page's "asset1" from its content map; a page
 * whose map has no asset1 shows no media.
 */
class ContentMapSheet(private val contentMap: Map<String, String>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        contentMap["asset1"]?.let { VideoPlayer(it) }
    }
}
