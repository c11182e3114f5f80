package app.work

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** A cold flow whose values are those [block] emits each time it is collected; c collects it. */
class h_2<T>(block: suspend FlowCollector<T>.() -> Unit) : Flow<T> by flow(block) {
    suspend fun c(collector: FlowCollector<T>) = collect(collector)
}
