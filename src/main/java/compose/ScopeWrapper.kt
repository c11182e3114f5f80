package compose

import kotlinx.coroutines.flow.FlowCollector

/** Puts each collected value into the state of [scope]; [kind] tells where the collection runs. */
class ScopeWrapper(private val scope: LifecycleScope, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        scope.value = value
    }
}
