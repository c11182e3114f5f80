package support

import app.json.JsonCodec
import logging.TaggedLogger

/** Tagged loggers and the small buffers that trackers keep. */
object LoggerFactory {
    /** A logger tagged [tag]; [value] must not be null ([paramName] names it in the error). */
    @JvmStatic
    fun createLogger(value: String?, paramName: String, tag: String): TaggedLogger {
        requireNotNull(value) { "Parameter specified as non-null is null: $paramName" }
        return TaggedLogger(tag)
    }

    /** An empty first-in first-out buffer with room for [capacity] items before it grows. */
    @JvmStatic
    fun <T> createBuffer(capacity: Int): ArrayDeque<T> = ArrayDeque(capacity)

    /**
     * The lazily made value a reported metric keeps beside its keys ([kind] 13: online devices,
     * 14: device groups): the JSON codec the metric's value is encoded with.
     */
    @JvmStatic
    fun lazyOf(kind: Int): Lazy<JsonCodec> = lazy { JsonCodec.Default }
}
