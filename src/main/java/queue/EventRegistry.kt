package queue

import java.util.concurrent.CopyOnWriteArrayList

/** The listeners of an event source; events are handed to each listener in the order they registered. */
class EventRegistry {
    private val listeners = CopyOnWriteArrayList<(Any?) -> Unit>()

    fun register(listener: (Any?) -> Unit) {
        listeners.add(listener)
    }

    fun unregister(listener: (Any?) -> Unit) {
        listeners.remove(listener)
    }

    fun dispatch(event: Any?) {
        for (listener in listeners) {
            listener(event)
        }
    }
}
