package deferred

import com.google.firebase.inject.Provider

/** Called once a component that was not there at start-up becomes available through [provider]. */
interface DeferredHandler {
    fun onNativeComponentReady(provider: Provider<*>)
}
