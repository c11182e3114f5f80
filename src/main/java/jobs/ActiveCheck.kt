package jobs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs blocking file work off the caller's thread. */
object ActiveCheck {
    /** Runs [block] on the IO dispatcher and returns its result. */
    suspend fun <T> withScope(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)
}
