package app.dashboard.flow

import kotlinx.coroutines.flow.StateFlow

/** A read-only view of a state flow: it shows the flow's value and emissions but cannot set them. */
class m0_2<T>(flow: StateFlow<T>) : StateFlow<T> by flow
