package core

import logging.TaggedLogger

/** The logger named [tag]; [value] and [paramName] name the argument the tag was checked as. */
fun createLogger(value: String, paramName: String, tag: String): TaggedLogger = TaggedLogger(tag)
