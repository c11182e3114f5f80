package listeners

/** Told when the lifecycle it listens to starts. */
interface StartListener {
    fun onStart()
}
