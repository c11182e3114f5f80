package savedstate

/** Supplies the state to save for a key of the saved state registry. */
typealias SavedStateProvider = androidx.savedstate.SavedStateRegistry.SavedStateProvider
