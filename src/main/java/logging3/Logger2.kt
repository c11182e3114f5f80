package logging3

import io.ktor.util.logging.Logger

/**
 * A logger whose target is set after construction: assign [delegate] (also reachable as [tag] and
 * [name]), e.g. `Logger2().apply { tag = LogTagFactory.create("Name") }`. Until then nothing is
 * written.
 */
class Logger2 : LogSink {
    var delegate: Logger? = null

    var tag: Logger?
        get() = delegate
        set(value) {
            delegate = value
        }

    var name: Logger?
        get() = delegate
        set(value) {
            delegate = value
        }

    fun v(msg: String) {
        delegate?.trace(msg)
    }

    fun debug(msg: String) {
        delegate?.debug(msg)
    }

    override fun info(msg: String) {
        delegate?.info(msg)
    }

    fun warn(msg: String) {
        delegate?.warn(msg)
    }

    override fun error(msg: String) {
        delegate?.error(msg)
    }

    fun log(msg: String) {
        delegate?.debug(msg)
    }
}
