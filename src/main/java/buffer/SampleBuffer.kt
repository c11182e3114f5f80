package buffer

/** The buffer a sample is read into; [flags] marks it (4: end of stream). */
class SampleBuffer {
    var flags: Int = 0
}
