package audio

import androidx.camera.video.internal.audio.AudioSettings

/** Collects the settings of an audio recording; -1 marks a value not chosen yet. */
class AudioSettingsBuilder(private val kind: Int) {
    @JvmField var audioSource: Int = -1
    @JvmField var sampleRate: Int = -1
    @JvmField var channelCount: Int = -1
    @JvmField var audioFormat: Int = -1

    /** The settings; the sample rate is used both for capture and for encoding. */
    fun build(): AudioSettings = AudioSettings.builder()
        .setAudioSource(audioSource)
        .setCaptureSampleRate(sampleRate)
        .setEncodeSampleRate(sampleRate)
        .setChannelCount(channelCount)
        .setAudioFormat(audioFormat)
        .build()
}
