package app.logging

/** Where the configuration loader writes how long its downloads took. */
object benchmarkConfig {
    private val logger = Logger2("AppConfigRepository")

    fun info(message: String) {
        logger.info(message)
    }
}
