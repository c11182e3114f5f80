package app.logtags

/** Loggers by tag: the same factory as [logtags.LogTagFactory]. */
typealias LogTagFactory = logtags.LogTagFactory
