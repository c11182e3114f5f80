package logging

/** Gives the log writer for a tag. */
interface LoggerProvider {
    fun getLogger(s: String): LogWriter
}
