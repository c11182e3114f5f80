package app.coroutines

/** The coroutine dispatchers. */
typealias Dispatchers = kotlinx.coroutines.Dispatchers
