/*
 * Wraps an SLF4J logger obtained by name and forwards debug, info and error messages to it.
 */
package app.logging

import org.slf4j.LoggerFactory

class Logger2(name: String) {
    @JvmField
    val logger = LoggerFactory.getLogger(name)

    fun debug(msg: String?) {
        logger?.debug(msg)
    }

    fun info(msg: String?) {
        logger?.info(msg)
    }

    fun error(msg: String?) {
        logger?.error(msg)
    }
}
