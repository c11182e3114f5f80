package extractor

/** Receives the tracks an extractor finds. */
typealias ExtractorOutput = androidx.media3.extractor.ExtractorOutput
