/*
 * Plays a video from a URL in an ExoPlayer shown through an AndroidView. The player, completion
 * count and first-frame flag are remembered, so they survive recomposition.
 * PlaybackCompletionListener shares completionCount, PlayerLifecycleEffect ties the player to the
 * lifecycle owner, and VideoViewBinder gets the URL and player on each update.
 */
package com.cybemex.dione

import android.content.Context
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer

@Composable
fun VideoPlayer(
    videoUrl: String,
    completionLimit: Int = 1,
    modifier: Modifier = Modifier.fillMaxWidth(1f).aspectRatio(1f),
    onCompleteLimitReached: (Boolean) -> Unit = IgnoreBooleanLambda
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context: Context = LocalContext.current
    val completionCount = remember { mutableIntStateOf(0) }
    val firstFrameReady = remember { mutableStateOf(false) }

    // Built once without keys, so later changes to completionLimit or onCompleteLimitReached are
    // not picked up.
    val exoPlayer = remember {
        ExoPlayer.Builder(context).build().apply {
            playWhenReady = true

            addListener(
                PlaybackCompletionListener(this, completionLimit, onCompleteLimitReached, completionCount)
            )
        }
    }

    // Keyed on lifecycleOwner, so a new owner disposes and restarts the effect.
    DisposableEffect(lifecycleOwner, PlayerLifecycleEffect(lifecycleOwner, exoPlayer, firstFrameReady))

    AndroidView(
        factory = PlayerViewFactory,
        modifier = modifier,
        update = VideoViewBinder(videoUrl, exoPlayer)
    )
}
