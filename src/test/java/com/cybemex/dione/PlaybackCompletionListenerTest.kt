/*
 * Drives PlaybackCompletionListener by hand on a real ExoPlayer under Robolectric, with a limit of
 * 2. A list records each value given to the callback, and a Compose int state serves as the
 * completion counter. The test feeds playback states in turn and checks the counter, playWhenReady
 * and the callback after each one.
 */
package com.cybemex.dione

import android.app.Application
import androidx.compose.runtime.mutableIntStateOf
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The setup videos stop after the completion limit the player was given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaybackCompletionListenerTest {

    @Test
    fun stopsAndReportsOnceTheLimitIsReached() {
        val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        player.playWhenReady = true
        val reached = mutableListOf<Boolean>()
        val counter = mutableIntStateOf(0)
        // The callback casts its value to Boolean, so any other value would throw
        // ClassCastException here. The counter starts at 0 against a limit of 2.
        val listener = PlaybackCompletionListener(player, 2, { value: Any? -> reached += value as Boolean }, counter)

        // The first end brings the count to 1, still below the limit, so playback stays on and
        // nothing is reported.
        listener.onPlaybackStateChanged(Player.STATE_ENDED)
        assertEquals(1, counter.intValue)
        assertTrue(player.playWhenReady)
        assertTrue(reached.isEmpty())

        // A state other than ended leaves the count at 1.
        listener.onPlaybackStateChanged(Player.STATE_BUFFERING)
        assertEquals(1, counter.intValue)

        // The second end brings the count to 2, which meets the limit: playWhenReady turns false
        // and the callback gets true exactly once.
        listener.onPlaybackStateChanged(Player.STATE_ENDED)
        assertEquals(2, counter.intValue)
        assertFalse(player.playWhenReady)
        assertEquals(listOf(true), reached)
        // Frees the player, which the test built itself.
        player.release()
    }
}
