package app.dashboard.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.SharingCommand

/**
 * The command source of lazy sharing: it sends START to the collector once, when
 * [subscriptionCount] first shows a subscriber, and never sends anything after that.
 * [completion] is the continuation the block was made for (null when made to be run later).
 */
class LazyStartFunction(
    private val subscriptionCount: ReadonlyStateFlow,
    private val completion: Continuation<Any?>?,
) : (FlowCollector, Continuation<Any?>) -> Any? {

    override fun invoke(collector: FlowCollector, continuation: Continuation<Any?>): Any? =
        suspend { startOnFirstSubscriber(collector) }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun startOnFirstSubscriber(collector: FlowCollector) {
        var started = false
        StateFactory.toKotlinFlow(subscriptionCount).collect { count ->
            if ((count as Int) > 0 && !started) {
                started = true
                collector.emit(SharingCommand.START)
            }
        }
    }
}
