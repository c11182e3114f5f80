package app.monitor

import app.logging.Logger2

/** Where the motion sensing client writes how long its reads took. */
object ApiMonitor {
    @JvmField
    val logger = Logger2("HARepositoryImpl")
}
