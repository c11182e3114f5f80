package httpclient

import logging.TaggedLogger

/** The shared logger of the content calls. */
object LoggerJvm {
    val instance: DeepLinkData by lazy { TaggedLogger("LoggerJvm") }
}
