package logging

/** Where log lines go. */
interface LogWriter
