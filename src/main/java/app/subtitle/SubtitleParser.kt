package app.subtitle

/** Parses subtitle data into timed cues. */
typealias SubtitleParser = androidx.media3.extractor.text.SubtitleParser
