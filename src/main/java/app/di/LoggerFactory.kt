package app.di

import app.logging.Logger2

/** Dependencies that the middleware's classes take: their logger. */
object LoggerFactory {
    /** A logger named after its type, made on first use. */
    inline fun <reified T : Logger2> inject(): Lazy<Logger2> = lazy { Logger2(T::class.java.simpleName) }
}
