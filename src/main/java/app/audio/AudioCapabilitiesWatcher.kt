package app.audio

import androidx.media3.common.AudioAttributes
import android.media.AudioDeviceInfo
import androidx.media3.exoplayer.audio.AudioCapabilities
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver

/** Keeps the last audio capabilities seen for [settings] on [outputDevice] and reports each change to [listener]. */
class AudioCapabilitiesWatcher(private val listener: AudioCapabilitiesReceiver.Listener) {
    var settings: AudioAttributes = AudioAttributes.DEFAULT
    var outputDevice: AudioDeviceInfo? = null
    var capabilities: AudioCapabilities? = null
        private set

    fun onCapabilitiesChanged(newCapabilities: AudioCapabilities) {
        if (newCapabilities != capabilities) {
            capabilities = newCapabilities
            listener.onAudioCapabilitiesChanged(newCapabilities)
        }
    }
}
