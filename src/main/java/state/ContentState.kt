package state

/** A screen whose view models are stored with it and created with its default creation extras. */
typealias ContentState = androidx.fragment.app.Fragment
