/*
 * Builds the disposable effect that ties an ExoPlayer to a lifecycle. Invoking it adds an observer
 * to the owner's lifecycle that forwards every event to registerObserver. It returns a
 * ServiceObserverRemover built from the player, owner and observer. registerObserver uses the
 * shared videoLoaded state as a once-only flag for starting playback.
 */
package com.cybemex.dione

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.DisposableEffectScope as DisposableScope
import androidx.compose.runtime.MutableState as ObservableValue
import androidx.media3.common.Player as PlaybackControl
import androidx.media3.exoplayer.ExoPlayer as PlaybackEngine

class PlayerLifecycleEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val player: ExoPlayer,
    private val videoLoaded: ObservableValue<Boolean>,
) : Lambda<ServiceObserverRemover>(1), Function1<DisposableScope, ServiceObserverRemover> {

    override fun invoke(disposableScope: DisposableScope): ServiceObserverRemover {
        val lifecycleObserver = LifecycleEventObserver { source, event ->

            registerObserver(player, videoLoaded, source, event)
        }

        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        return ServiceObserverRemover(player, lifecycleOwner, lifecycleObserver)
    }

    companion object {
        // Starts playback on the first resume and pauses it whenever the owner pauses.
        @JvmStatic
        fun registerObserver(
            mPlayer: PlaybackControl,
            videoIsLoaded: ObservableValue<Boolean>,
            source: LifecycleOwner,
            event: Lifecycle.Event
        ) {
            if (event == Lifecycle.Event.ON_RESUME) {
                // videoLoaded is never reset here, so an ON_RESUME after a pause leaves
                // playWhenReady false. Events other than resume and pause are ignored.
                if (!(videoIsLoaded.value as Boolean)) {
                    (mPlayer as PlaybackEngine).setPlayWhenReady(true)
                    videoIsLoaded.value = true
                }
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                (mPlayer as PlaybackEngine).setPlayWhenReady(false)
            }
        }
    }
}
