package app.cache

/** The clock the analytics events are stamped with. */
class BiClock {
    /** Milliseconds since the epoch. */
    fun now(): Long = System.currentTimeMillis()
}
