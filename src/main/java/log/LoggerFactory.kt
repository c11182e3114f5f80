package log

/** Tagged loggers: the same object as [logfactory.LoggerFactory]. */
typealias LoggerFactory = logfactory.LoggerFactory
