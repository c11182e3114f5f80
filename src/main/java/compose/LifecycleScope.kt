package compose

/** The scope of a state produced from a flow while a lifecycle is active. */
typealias LifecycleScope = androidx.compose.runtime.ProduceStateScope<Any?>
