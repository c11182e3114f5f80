package com.cybemex.dione

import com.cybemex.dione.fwahome.data.model.GetVideoListDto
import kotlinx.coroutines.flow.StateFlow

/**
 * What the video list screen needs from its view model: the list's state, the screen's
 * foreground/background changes and the choice of a video.
 */
interface VideoListViewModel {
    /** The state of the video list: idle while loading, content with the list once loaded. */
    val state: StateFlow<ScreenState>

    /** Told when the screen stops (true) and starts again (false). */
    fun isInBackground(inBackground: Boolean)

    /** A video tile was chosen. */
    fun onDestinationSelected(video: GetVideoListDto)
}
