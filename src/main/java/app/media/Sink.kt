package app.media

/** Receives the cues a subtitle parser outputs. */
typealias Sink = androidx.media3.common.util.Consumer<androidx.media3.extractor.text.CuesWithTiming>
