package logging

import app.logging.Logger2

/** Where the motion sensing client writes how long its fetches took. */
object ApiLogging {
    @JvmField
    val benchmarkConfig = Logger2("HARepositoryImpl")
}
