package jq

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher background work is launched on. */
object CoroutineDispatchers {
    @JvmField
    val launchDispatcher: CoroutineDispatcher = Dispatchers.IO
}
