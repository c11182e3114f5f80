package app.truetime

import android.os.SystemClock
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * The app's true time: a network time taken once and the device's uptime at that moment, so that
 * later times do not move when the user changes the device's clock. No time server is asked
 * here: the device's clock at initialization stands in for the network answer.
 */
object TrueTimeClock {
    /** The cached answer: the network time and the device uptime when it was taken. */
    class Cache {
        @JvmField
        val hasCachedTimes = AtomicBoolean(false)

        @JvmField
        val sntpTime = AtomicLong(0L)

        @JvmField
        val deviceUptime = AtomicLong(0L)
    }

    @JvmField
    val cache = Cache()

    @JvmStatic
    fun initialize() {
        cache.sntpTime.set(System.currentTimeMillis())
        cache.deviceUptime.set(SystemClock.elapsedRealtime())
        cache.hasCachedTimes.set(true)
    }

    @JvmStatic
    fun isInitialized(): Boolean = cache.hasCachedTimes.get()
}
