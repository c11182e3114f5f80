package coroutines

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatchers background work of the app runs on. */
object Dispatchers {
    /** For blocking input and output (files, database, network). */
    @JvmField
    val background: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}
