package app.audio

import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.audio.AudioCapabilities

/** The audio output's capabilities from an HDMI audio plug broadcast. */
object AudioSupport {

    /**
     * A plugged-in HDMI sink reports its encodings and channel count in [intent]; otherwise the
     * capabilities are read from the device for [settings] and [outputDevice].
     */
    @JvmStatic
    fun fromIntent(
        context: Context?,
        intent: Intent?,
        settings: AudioAttributes,
        outputDevice: AudioDeviceInfo?,
    ): AudioCapabilities {
        if (intent != null && intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 1) {
            return AudioCapabilities(
                intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS),
                intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 8),
            )
        }
        if (context == null) return AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES
        return AudioCapabilities.getCapabilities(context, settings, outputDevice)
    }
}
