package subtitles

/** One encoded subtitle sample and the time at which it is shown. */
class EncodedSample(val timeUs: Long, val data: ByteArray)
