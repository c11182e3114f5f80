/*
 * Adapts the SDK's Logger.ILogger to an app logger, routing calls that carry a throwable to error
 * and all other calls to debug.
 */
package app.actions

import logging.TaggedLogger as AppLogger
import com.dorrotro.android.client.utils.Logger

class DorroTroLogBridge : Logger.ILogger {
    /**
     * The logger comes from LazyConfigSupplier(0) with no synchronisation, and it is cast to
     * AppLogger on each use.
     */
    val sink: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, LazyConfigSupplier(0))

    override fun println(priority: Int, tag: String, msg: String, tr: Throwable) {
        (sink.value as AppLogger).error("Exception occurred " + tag + ": " + msg + " " + tr)
    }

    override fun println(priority: Int, tag: String, msg: String) {
        (sink.value as AppLogger).debug("${tag}: ${msg}")
    }
}
