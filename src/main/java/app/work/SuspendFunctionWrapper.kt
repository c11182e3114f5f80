package app.work

import app.dashboard.flow.Flow
import app.dashboard.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A cold flow of the dashboard's flow types, made either of one [value] that each collector gets
 * once, or of a [block] that runs against each collector. [kind] tells which shared form the
 * wrapper was made for (2: one value).
 */
class SuspendFunctionWrapper private constructor(
    @JvmField val kind: Int,
    private val value: Any?,
    private val block: ((FlowCollector, Continuation<Any?>) -> Any?)?,
) : Flow {

    constructor(kind: Int, value: Any?) : this(kind, value, null)

    constructor(block: (FlowCollector, Continuation<Any?>) -> Any?) : this(0, null, block)

    override suspend fun collect(flowCollector: FlowCollector): Any? {
        val run = block ?: run {
            flowCollector.emit(value)
            return Unit
        }
        return suspendCoroutineUninterceptedOrReturn { run(flowCollector, it) }
    }
}
