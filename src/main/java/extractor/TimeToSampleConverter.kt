package extractor

/** Turns a time in microseconds into the number of the sample played at that time. */
interface TimeToSampleConverter {
    fun timeUsToSample(timeUs: Long): Long
}
