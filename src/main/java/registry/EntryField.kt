package registry

import kotlinx.coroutines.flow.MutableStateFlow

/** The entry (the router session) the app currently works with; null until one is set. */
object EntryField {
    @JvmField
    val current = MutableStateFlow<Any?>(null)
}
