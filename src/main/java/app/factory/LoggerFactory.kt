package app.factory

import logging.TaggedLogger

/** Loggers, and the limits of what they write. */
object LoggerFactory {
    /** A logger tagged [tag]; [value] must not be null ([paramName] names it in the error). */
    @JvmStatic
    fun createLogger(value: String?, paramName: String, tag: String): TaggedLogger {
        requireNotNull(value) { "Parameter specified as non-null is null: $paramName" }
        return TaggedLogger(tag)
    }

    /** A limit of [limit] (such as the number of body lines written), ready at once. */
    @JvmStatic
    fun lazyLimit(limit: Int): Lazy<Int> = lazyOf(limit)
}
