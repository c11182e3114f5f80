package extractor

/** Receives the format and samples of one track. */
typealias TrackOutput = androidx.media3.extractor.TrackOutput
