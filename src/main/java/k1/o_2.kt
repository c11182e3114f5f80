package k1

import app.logging.Logger2
import logging.TaggedLogger
import co.touchlab.stately.collections.ConcurrentMutableMap as StateMap

/**
 * Shared helpers: d makes a tagged logger (the middle argument names the checked parameter),
 * k joins two values into a string, C gives the lazy value [id] stands for.
 */
object o_2 {
    @JvmStatic
    fun d(value: String, paramName: String, tag: String): TaggedLogger = TaggedLogger(tag)

    @JvmStatic
    fun k(prefix: String?, value: Any?): String = prefix + value

    /**
     * The lazy values by id: 0, 1 and 2 are empty state maps (the required, optional and network
     * event properties of the BI config), 11 the logger of DashboardViewModel, 4, 13, 17, 21 and 22 the loggers of LogUploader,
     * RatingActionReporter, ModuleInitializer, SessionRepository and TokenRefresher, 29 the mutex
     * of the log event batcher. Other ids hold no value.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> C(id: Int): Lazy<T> = lazy {
        when (id) {
            0, 1, 2 -> StateMap<Any?, Any?>()
            4 -> TaggedLogger("LogUploader")
            11 -> Logger2("DashboardViewModel")
            13 -> TaggedLogger("RatingActionReporter")
            17 -> TaggedLogger("ModuleInitializer")
            21 -> TaggedLogger("SessionRepository")
            22 -> TaggedLogger("TokenRefresher")
            29 -> kotlinx.coroutines.sync.Mutex()
            else -> null
        } as T
    }
}
