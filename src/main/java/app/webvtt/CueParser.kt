package app.webvtt

import androidx.media3.extractor.text.webvtt.WebvttCueInfo
import androidx.media3.extractor.text.webvtt.WebvttCueParser
import androidx.media3.extractor.text.webvtt.WebvttParserUtil
import app.media.ByteReader
import java.util.regex.Matcher
import java.util.regex.Pattern

/** Reads the cues of WebVTT data. */
object CueParser {
    /** The timing line of a cue: start, end and the settings after them. */
    @JvmField
    val CUE_HEADER_PATTERN: Pattern = WebvttCueParser.CUE_HEADER_PATTERN

    /**
     * The cue whose timing line [header] matched: its text is read from [reader] up to the next
     * empty line. [id] is the cue's identifier line, if it had one. The cue carries its text as
     * plain text; cue settings and [styles] are not applied. Null when the times cannot be read.
     */
    @JvmStatic
    fun parseCue(id: String?, header: Matcher, reader: ByteReader, styles: List<CssStyle>): CueInfo? {
        val startTimeUs: Long
        val endTimeUs: Long
        try {
            startTimeUs = WebvttParserUtil.parseTimestampUs(header.group(1)!!)
            endTimeUs = WebvttParserUtil.parseTimestampUs(header.group(2)!!)
        } catch (e: NumberFormatException) {
            return null
        }
        val text = StringBuilder()
        var line = reader.readLine(Charsets.UTF_8)
        while (!line.isNullOrEmpty()) {
            if (text.isNotEmpty()) {
                text.append('\n')
            }
            text.append(line.trim())
            line = reader.readLine(Charsets.UTF_8)
        }
        return WebvttCueInfo(WebvttCueParser.newCueForText(text), startTimeUs, endTimeUs)
    }
}
