package savedstate

/** The registry of an owner's saved state providers. */
typealias SavedStateRegistry = androidx.savedstate.SavedStateRegistry
