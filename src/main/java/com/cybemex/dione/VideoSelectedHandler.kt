/*
 * On a video choice, marks the matching entry in the loaded list as selected and opens the player
 * and playlist screen.
 */
package com.cybemex.dione

import com.cybemex.dione.fwahome.data.model.GetVideoListDto

class VideoSelectedHandler(
    val videoList: ContentState<List<GetVideoListDto>>,
    val navigator: SetupViewModel
) : Function1<GetVideoListDto, Unit> {
    override fun invoke(selectedVideo: GetVideoListDto) {
        val videos = (videoList as ContentState<List<GetVideoListDto>>).data
        // Matching uses equality; with no match the flag is skipped but navigation still happens.
        val result = videos.firstOrNull { it == selectedVideo }
        result?.selected?.value = true
        navigator.navigate(ScreenRoute.videoLibraryPlayerAndPlaylist, AntennaDataAction)
    }
}
