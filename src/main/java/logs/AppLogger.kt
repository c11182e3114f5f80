package logs

/** The app's logger of one name: the same type as [logging.AppLogger]. */
typealias AppLogger = logging.AppLogger
