package logging

/** Loggers of the app's components. */
object LoggerFactory {

    /** The names of the loggers that components take by index. */
    private val names = mapOf(
        7 to "MasterConfigManager",
        8 to "ResourceConfig",
        9 to "ConfigRepository",
    )

    private fun nameOf(index: Int): String = names[index] ?: "Logger$index"

    /** A logger tagged [tag]. */
    @JvmStatic
    fun getLogger(tag: String): TaggedLogger = TaggedLogger(tag)

    /** A logger tagged [tag]; [value] must not be null ([paramName] names it in the error). */
    @JvmStatic
    fun create(value: String?, paramName: String, tag: String): TaggedLogger {
        requireNotNull(value) { "Parameter specified as non-null is null: $paramName" }
        return TaggedLogger(tag)
    }

    /** The logger of component [index], made on first use. */
    @JvmStatic
    fun lazyInstance(index: Int): Lazy<AppLogger> = lazy { AppLogger(nameOf(index)) }

    /** The logger of component [index], made on first use, as [lazyInstance]. */
    @JvmStatic
    fun createLazy(index: Int): Lazy<AppLogger> = lazyInstance(index)

    /** The logger of component [index], made on first use. */
    @JvmStatic
    fun lazy(index: Int): Lazy<AppLogger> = lazyInstance(index)

    /** Logs an exception: [prefix] followed by its stack trace. */
    @JvmStatic
    fun logException(prefix: String, stackTrace: String?, logger: Logger) {
        logger.error(prefix + (stackTrace ?: ""))
    }
}
