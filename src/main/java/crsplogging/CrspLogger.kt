package crsplogging

import cache.CacheSupport

/** Where the router session client's call log lines go. */
fun interface CrspLogger {
    fun log(message: String)

    companion object {
        /** Writes each line to the client's cache logger (tag "Client-CRSP"). */
        @JvmField
        val DEFAULT: CrspLogger = CrspLogger { CacheSupport.logger.info(it) }
    }
}
