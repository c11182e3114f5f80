package app.benchmark

import app.logging.Logger2

/** Where the service usage client writes how long its calls took. */
object BenchmarkLog {
    @JvmField
    val logger = Logger2("TalreNixRepositoryImpl")
}
