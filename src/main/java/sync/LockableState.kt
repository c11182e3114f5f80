package sync

/**
 * A hold that a screen's view keeps on some state while the view lives; LifecycleCallbackObserver
 * releases it when the view is destroyed.
 */
class LockableState {
    /** Whether the state is still held. */
    @Volatile
    var isLocked: Boolean = true
        private set

    /** Gives the state up; releasing it again does nothing. */
    fun release() {
        isLocked = false
    }
}
