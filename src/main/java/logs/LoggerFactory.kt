package logs

import logging.TaggedLogger

/** Makes the tagged logger of a class. */
object LoggerFactory {
    /** A logger tagged [tag]; [paramName] names the checked [value]. */
    @JvmStatic
    fun build(value: String, paramName: String, tag: String): TaggedLogger = TaggedLogger(tag)
}
