package app.network

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the device's current network type code (0 unknown, 1 offline, 2 Wi-Fi, 3 2G, 4 3G, 5 4G,
 * 6 other cellular, 7 ethernet, 8 other, 9 5G SA, 10 5G NSA) and tells its listeners when it changes.
 */
class NetworkTypeTracker {
    @Volatile
    var networkType: Int = 0
        private set

    private val listeners = CopyOnWriteArrayList<(Int) -> Unit>()

    fun addListener(listener: (Int) -> Unit) {
        listeners.add(listener)
        listener(networkType)
    }

    fun removeListener(listener: (Int) -> Unit) {
        listeners.remove(listener)
    }

    companion object {
        /** Stores [type] in [tracker] and tells its listeners if it differs from the last one. */
        @JvmStatic
        fun updateNetworkType(tracker: NetworkTypeTracker, type: Int) {
            synchronized(tracker) {
                if (tracker.networkType == type) return
                tracker.networkType = type
            }
            for (listener in tracker.listeners) listener(type)
        }
    }
}
