package logging

/** A logger for [tag] with short names too: [e] logs an error, [d] a debug line. */
class LoggerHelper(tag: String) : Logger {
    private val logger = TaggedLogger(tag)

    fun e(message: String) = logger.error(message)

    fun d(message: String) = logger.debug(message)

    override fun debug(msg: String) = logger.debug(msg)

    override fun info(msg: String) = logger.info(msg)

    override fun error(msg: String) = logger.error(msg)

    override fun warn(msg: String) = logger.warn(msg)
}
