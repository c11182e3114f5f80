package coroutines

/** A coroutine scope. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
