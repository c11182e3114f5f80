package app.webvtt

/** A WebVTT cue with its start and end time. */
typealias CueInfo = androidx.media3.extractor.text.webvtt.WebvttCueInfo
