package logbackend

import logging.Logger
import logging.TaggedLogger

/** The loggers that other loggers write through. */
object LogDelegates {
    /** A logger tagged [tag]. */
    @JvmStatic
    fun create(tag: String): Logger = TaggedLogger(tag)
}
