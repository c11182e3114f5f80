package logsupport

import logging.TaggedLogger

/** Tagged loggers. */
object LoggerFactory {
    /** A logger tagged [tag]; [value] must not be null ([paramName] names it in the error). */
    @JvmStatic
    fun create(value: String?, paramName: String, tag: String): TaggedLogger {
        requireNotNull(value) { "Parameter specified as non-null is null: $paramName" }
        return TaggedLogger(tag)
    }
}
