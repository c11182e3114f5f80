package sync

import java.util.concurrent.atomic.AtomicBoolean

/** A flag that is set once something happened; [signal] sets it. */
class Flag {
    private val value = AtomicBoolean(false)

    fun isSet(): Boolean = value.get()

    fun signal() {
        value.set(true)
    }
}
