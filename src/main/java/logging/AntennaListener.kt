package logging

/** The log-line writer of one tag, under the name its implementations use. */
typealias AntennaListener = Logger
