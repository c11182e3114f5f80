package app.jobs

/** A coroutine scope. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
