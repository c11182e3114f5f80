package app.parsing

/** Thrown when media data cannot be parsed. */
typealias ParsingException = androidx.media3.common.ParserException
