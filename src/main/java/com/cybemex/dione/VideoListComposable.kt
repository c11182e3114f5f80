/*
 * Renders a video tile from the captured modifier, selection callback and video list, passed in
 * their declared order and all fixed at construction.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.fwahome.data.model.GetVideoListDto

class VideoListComposable(
    val `$modifier`: Modifier,
    val `$onVideoSelected`: Function1<GetVideoListDto, Unit>,
    val `$videoList`: GetVideoListDto,
) {
    @Composable
    operator fun invoke() {
        VideoTile(
            `$modifier`,
            `$onVideoSelected`,
            `$videoList`
        )
    }
}
