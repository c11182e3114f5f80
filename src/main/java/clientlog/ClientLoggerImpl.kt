package clientlog

/** The key of a value kept in the attributes of a request or client, such as "cache-max-age". */
typealias ClientLoggerImpl = io.ktor.util.AttributeKey<Any>
