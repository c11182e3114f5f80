package app.sync

/** A coroutine mutex. */
typealias Mutex = kotlinx.coroutines.sync.Mutex
