package coroutines

import kotlin.coroutines.CoroutineContext

/** The context screens launch their background waits and loads in. */
object LaunchContext {
    /** The app's background dispatcher (see [Dispatchers.background]). */
    @JvmStatic
    val context: CoroutineContext
        get() = Dispatchers.background
}
