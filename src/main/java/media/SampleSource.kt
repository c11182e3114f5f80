package media

import buffer.SampleBuffer
import format.FormatSlot

/** A stream of media samples read one at a time. */
interface SampleSource {
    fun isReady(): Boolean

    /** Throws the error that keeps the stream from reading, if any. */
    fun checkError()

    /** Reads the next sample into [buffer] (or the format into [format]); returns a result code. */
    fun readSample(format: FormatSlot, buffer: SampleBuffer, i: Int): Int

    /** Skips samples up to [l]; returns how many were skipped. */
    fun skip(l: Long): Int
}
