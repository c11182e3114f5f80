package app.subtitle

/** Which part of a subtitle file is output, and how. */
typealias ParseOptions = androidx.media3.extractor.text.SubtitleParser.OutputOptions
