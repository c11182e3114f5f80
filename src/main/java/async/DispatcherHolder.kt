package async

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher for background work. */
object DispatcherHolder {
    @JvmField
    val background: CoroutineDispatcher = Dispatchers.IO
}
