package logfactory

import logging.TaggedLogger

/** Tagged loggers. */
object LoggerFactory {
    /** A logger tagged [tag]; [value] must not be null ([paramName] names it in the error). */
    @JvmStatic
    fun create(value: String?, paramName: String, tag: String): TaggedLogger {
        requireNotNull(value) { "Parameter specified as non-null is null: $paramName" }
        return TaggedLogger(tag)
    }

    @JvmStatic
    fun createLogger(value: String?, paramName: String, tag: String): TaggedLogger = create(value, paramName, tag)

    @JvmStatic
    fun getLogger(value: String?, paramName: String, tag: String): TaggedLogger = create(value, paramName, tag)

    @JvmStatic
    fun getLogger(tag: String): TaggedLogger = TaggedLogger(tag)
}
