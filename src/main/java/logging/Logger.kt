package logging

/** Writes the log lines of one tag. */
interface Logger {
    fun debug(msg: String)

    fun info(msg: String)

    fun error(msg: String)

    fun warn(msg: String)

    /** A plain line, written at debug level. */
    fun log(msg: String) = debug(msg)
}
