package app.dispatch

/** A media codec as the player uses it: the same type as media3's [androidx.media3.exoplayer.mediacodec.MediaCodecAdapter]. */
typealias CodecAdapter = androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
