package app.webvtt

import androidx.media3.extractor.text.webvtt.WebvttParserUtil
import app.media.ByteReader

/** Checks that WebVTT data starts with its "WEBVTT" header line. */
object HeaderValidator {
    /** Reads the header line; throws a parsing exception when it is not a WebVTT header. */
    @JvmStatic
    fun validate(reader: ByteReader) {
        WebvttParserUtil.validateWebvttHeaderLine(reader.array)
    }
}
