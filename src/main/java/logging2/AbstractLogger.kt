/*
 * Gates logging by Koin Level: logIfEnabled calls the subclass's log only when the message level
 * is at least the configured one.
 */
package logging2

import org.koin.core.logger.Level

abstract class AbstractLogger(val level: Level) {

    fun debug(msg: String) = logIfEnabled(Level.DEBUG, msg)

    abstract fun log(lvl: Level, msg: String)

    fun isEnabledFor(lvl: Level): Boolean {
        return level <= lvl
    }

    fun logIfEnabled(lvl: Level, msg: String) {
        if (isEnabledFor(lvl))
            log(lvl, msg)
    }
}
