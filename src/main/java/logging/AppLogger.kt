package logging

import app.logging.Logger2

/** The app's logger of one name, writing through [Logger2]. */
class AppLogger(name: String) : Logger {
    val logger: Logger2 = Logger2(name)

    override fun debug(msg: String) {
        logger.debug(msg)
    }

    override fun info(msg: String) {
        logger.info(msg)
    }

    override fun error(msg: String) {
        logger.error(msg)
    }

    override fun warn(msg: String) {
        logger.logger?.warn(msg)
    }
}
