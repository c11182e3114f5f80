package logging

import app.logging.Logger2

/** Where the motion sensing client writes how long its updates took. */
object AppLog {
    @JvmField
    val logger = Logger2("HARepositoryImpl")
}
