package com.pelvatix.homeapp.common.view.videoplayer

import android.content.Context
import android.util.AttributeSet

/**
 * The app's video player view (the video tip dialog's `exoplayerView`): the media3 player view,
 * which shows the player's video surface, artwork, subtitles and playback controller.
 */
open class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : androidx.media3.ui.PlayerView(context, attrs, defStyleAttr)
