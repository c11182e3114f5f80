package com.cybemex.dione

import androidx.compose.runtime.Composable

/**
 * The media slot of a content-driven page: plays the page's "asset1" from its content map; a page
 * whose map has no asset1 shows no media.
 */
class ContentMapSheet(private val contentMap: Map<String, String>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentMap["asset1"]?.let { VideoPlayer(it) }
    }
}
