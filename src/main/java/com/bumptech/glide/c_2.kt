package com.bumptech.glide

import android.media.AudioFormat
import android.media.MediaRecorder
import android.util.Range
import androidx.camera.video.AudioSpec
import androidx.camera.video.internal.audio.AudioSettings
import androidx.camera.video.internal.audio.AudioStreamImpl

/** Resolves the audio capture settings a video recording's audio spec leaves to "auto". */
object c_2 {
    /** The spec's audio source; "auto" means the camcorder microphone. */
    @JvmStatic
    fun h(spec: AudioSpec): Int =
        if (spec.source == AudioSpec.SOURCE_AUTO) MediaRecorder.AudioSource.CAMCORDER else spec.source

    /** The spec's source format; "auto" means 16-bit PCM. */
    @JvmStatic
    fun i(spec: AudioSpec): Int =
        if (spec.sourceFormat == AudioSpec.SOURCE_FORMAT_AUTO) AudioFormat.ENCODING_PCM_16BIT else spec.sourceFormat

    /**
     * [initialSampleRate] when it lies in [targetRange] and the device records with it; otherwise
     * the common sample rate nearest to it (the lower one on a tie) that does; 44100 when none does.
     */
    @JvmStatic
    fun k(targetRange: Range<Int>, channelCount: Int, sourceFormat: Int, initialSampleRate: Int): Int {
        if (targetRange.contains(initialSampleRate) &&
            AudioStreamImpl.isSettingsSupported(initialSampleRate, channelCount, sourceFormat)
        ) {
            return initialSampleRate
        }
        val candidates = AudioSettings.COMMON_SAMPLE_RATES.sortedWith(
            compareBy<Int>({ Math.abs(it - initialSampleRate) }, { it })
        )
        for (sampleRate in candidates) {
            if (targetRange.contains(sampleRate) &&
                AudioStreamImpl.isSettingsSupported(sampleRate, channelCount, sourceFormat)
            ) {
                return sampleRate
            }
        }
        return 44100
    }
}
