/*
 * Builds Ktor simple loggers by name; both functions make a new logger on every call.
 */
package ss

import io.ktor.util.logging.KtorSimpleLogger
import io.ktor.util.logging.Logger

/** Loggers by name. */
object LogTagFactory {
    @JvmStatic
    fun forName(name: String): Logger = KtorSimpleLogger(name)

    @JvmStatic
    fun create(name: String): Logger = KtorSimpleLogger(name)
}
