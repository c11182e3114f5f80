package app.modes

/** A registration for a result's outcome; [dispose] stops further callbacks. */
interface Subscription {
    fun dispose()
}
