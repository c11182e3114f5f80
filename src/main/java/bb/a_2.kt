package bb

import logging.TaggedLogger

/** The logger named [tag]; [value] and [paramName] name the argument the tag was checked as. */
object a_2 {
    @JvmStatic
    fun l(value: String, paramName: String, tag: String): TaggedLogger = TaggedLogger(tag)
}
