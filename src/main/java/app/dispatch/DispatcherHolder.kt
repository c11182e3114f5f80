package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatcher that a view model runs its background work on. */
class DispatcherHolder(@JvmField val dispatcher: CoroutineDispatcher)
