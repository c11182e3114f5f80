package apilog

import app.logging.Logger2

/** Where the motion sensing client writes how long its calls took. */
object ApiLog {
    @JvmField
    val logger = Logger2("HARepositoryImpl")
}
