/*
 * Lazy grid item that draws a fixed 158 by 160 dp VideoTile, with the click handler, for the video
 * at the index. It draws nothing when that entry is null or its url is null or empty.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cybemex.dione.fwahome.data.model.GetVideoListDto

class VideoGridItem(
    private val items: List<GetVideoListDto?>,
    private val onItemClick: VideoSelectedHandler
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val video = items[index]
        if (!video?.url.isNullOrEmpty()) {
            val mod = Modifier.width(158.dp).height(160.dp)
            // The url check above ensures video is not null here.
            VideoTile(mod, onItemClick, video!!)
        }
    }
}
