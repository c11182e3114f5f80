package app.benchmark

import app.logging.Logger2

/** Where the motion sensing client writes how long its calls took. */
object benchmarkConfig {
    private val logger = Logger2("HARepositoryImpl")

    fun info(message: String) {
        logger.info(message)
    }
}
