package app.constraints

import java.util.concurrent.CopyOnWriteArrayList

/**
 * A device state followed through broadcasts: [kind] 0 charging, 1 battery not low, 2 storage not low.
 * [updateState] stores the state and tells the listeners when it changes.
 */
open class BroadcastConstraintTracker(@JvmField val kind: Int) {
    var state: Boolean? = null
        private set

    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    fun addListener(listener: (Boolean) -> Unit) {
        listeners.add(listener)
        state?.let(listener)
    }

    fun removeListener(listener: (Boolean) -> Unit) {
        listeners.remove(listener)
    }

    fun updateState(newState: Boolean) {
        synchronized(this) {
            if (state == newState) return
            state = newState
        }
        for (listener in listeners) listener(newState)
    }
}
