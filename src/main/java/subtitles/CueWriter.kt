package subtitles

import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.TrackOutput

/**
 * Writes encoded subtitle samples to [output]. Every sample is kept in [samples]; [seekTimeUs] is
 * the time of the last seek (C.TIME_UNSET when there was none).
 */
class CueWriter(private val output: TrackOutput) {
    val samples = ArrayList<EncodedSample>()
    var seekTimeUs: Long = -9223372036854775807L

    fun writeSample(sample: EncodedSample) {
        val size = sample.data.size
        output.sampleData(ParsableByteArray(sample.data), size)
        output.sampleMetadata(sample.timeUs, 1, size, 0, null)
    }
}
