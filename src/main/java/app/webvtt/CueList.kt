package app.webvtt

import androidx.media3.common.C
import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.Subtitle

/** The cues of a WebVTT file as a subtitle: each cue shows from its start time until its end time. */
class CueList(cueInfos: List<CueInfo>) : Subtitle {
    private val cueInfos: List<CueInfo> = ArrayList(cueInfos)

    /** The start and end times of all cues, sorted. */
    private val eventTimesUs: LongArray = cueInfos
        .flatMap { listOf(it.startTimeUs, it.endTimeUs) }
        .sorted()
        .toLongArray()

    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val index = eventTimesUs.indexOfFirst { it > timeUs }
        return if (index == -1) C.INDEX_UNSET else index
    }

    override fun getEventTimeCount(): Int = eventTimesUs.size

    override fun getEventTime(index: Int): Long = eventTimesUs[index]

    /** The cues showing at [timeUs], earliest start first. */
    override fun getCues(timeUs: Long): List<Cue> = cueInfos
        .filter { it.startTimeUs <= timeUs && timeUs < it.endTimeUs }
        .sortedBy { it.startTimeUs }
        .map { it.cue }
}
