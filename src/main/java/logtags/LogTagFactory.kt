/*
 * Each method builds a new KtorSimpleLogger with the given name; no logger is cached or shared.
 */
package logtags

import io.ktor.util.logging.KtorSimpleLogger
import io.ktor.util.logging.Logger

/** Loggers by name. */
object LogTagFactory {
    @JvmStatic
    fun create(name: String): Logger = KtorSimpleLogger(name)

    @JvmStatic
    fun getLogger(name: String): Logger = KtorSimpleLogger(name)
}
