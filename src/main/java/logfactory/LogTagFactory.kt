package logfactory

/** Loggers by name: the same object as [logtags.LogTagFactory]. */
typealias LogTagFactory = logtags.LogTagFactory
