package app.logging

import io.ktor.util.logging.KtorSimpleLogger
import io.ktor.util.logging.Logger
import logging.TaggedLogger

/** Loggers by name. */
object LoggerFactory {
    @JvmStatic
    fun getLogger(name: String): Logger = KtorSimpleLogger(name)

    /** A logger tagged [tag]; [value] must not be null ([paramName] names it in the error). */
    @JvmStatic
    fun create(value: String?, paramName: String, tag: String): TaggedLogger {
        requireNotNull(value) { "Parameter specified as non-null is null: $paramName" }
        return TaggedLogger(tag)
    }
}
