package corelog

import logging.Logger

/** A logger used until the router session's logger exists; it writes through [delegate], when set. */
class FallbackLogger : Logger {
    var delegate: Logger? = null

    override fun debug(msg: String) {
        delegate?.debug(msg)
    }

    override fun info(msg: String) {
        delegate?.info(msg)
    }

    override fun error(msg: String) {
        delegate?.error(msg)
    }

    override fun warn(msg: String) {
        delegate?.warn(msg)
    }
}
