package diagnostics

import app.logging.Logger2

/** Named loggers. */
object LogRegistry {
    /** The logger named [name]; [value] must not be null ([paramName] names it in the error). */
    @JvmStatic
    fun named(value: String?, paramName: String, name: String): Logger2 {
        requireNotNull(value) { "Parameter specified as non-null is null: $paramName" }
        return Logger2(name)
    }
}
