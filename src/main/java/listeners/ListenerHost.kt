package listeners

/** A lifecycle that start listeners register with. */
interface ListenerHost {
    fun addListener(listener: StartListener)

    fun removeListener(listener: StartListener)
}
