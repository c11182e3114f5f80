/*
 * Adapts Logger2 to the Logger interface under the given tag.
 */
package logging

import app.logging.Logger2

class TaggedLogger(tag: String) : Logger {
    val logger: Logger2 = Logger2(tag)

    override fun debug(msg: String) {
        logger.debug(msg)
    }

    override fun info(msg: String) {
        logger.info(msg)
    }

    override fun error(msg: String) {
        logger.error(msg)
    }

    /**
     * Warnings go to Logger2's inner logger and are dropped when that logger is null.
     */
    override fun warn(msg: String) {
        logger.logger?.warn(msg)
    }
}
