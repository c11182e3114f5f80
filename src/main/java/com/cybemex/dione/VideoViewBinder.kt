/*
 * Binds an ExoPlayer to a PlayerView: videoId is loaded as a URI media item, the player prepared,
 * then attached.
 */
package com.cybemex.dione

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

internal class VideoViewBinder(
    private val videoId: String,
    private val player: ExoPlayer
) : Function1<PlayerView, Unit> {
    override fun invoke(view: PlayerView) {
        player.setMediaItem(MediaItem.fromUri(videoId))
        player.prepare()
        view.setPlayer(player)
    }
}
