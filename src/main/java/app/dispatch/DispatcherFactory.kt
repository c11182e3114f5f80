package app.dispatch

import kotlinx.coroutines.Dispatchers

/** Provides the I/O dispatcher to the objects the component builds. */
object DispatcherFactory {
    @JvmStatic
    fun create(): DispatcherHolder = DispatcherHolder(Dispatchers.IO)
}
