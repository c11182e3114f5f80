/*
 * Mutable state flow that is also filled in the background: construction launches a coroutine in
 * the given scope, and that coroutine collects the producer's output, wrapped by
 * SubscriptionCountMapper, into an inner state flow. Every other member delegates to that inner
 * flow, so manual writes and produced values share one current value.
 */
package com.pelvatix.homeapp.common.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope as LifecycleScope

internal class ScopedStateFlow(
    scope: LifecycleScope,
    initial: Any?,
    timeoutMillis: Long,
    triggerFlow: MutableStateFlow<*>,
    producer: (StateFlow<Int>) -> Flow<Any?>
) : MutableStateFlow<Any?>, Flow<Any?> {
    val stateFlow: MutableStateFlow<Any?> = MutableStateFlow(initial)
    init {
        // Runs until the scope is cancelled, and the last value stays readable afterwards.
        scope.launch {
            FlowCollectLambda(SubscriptionCountMapper(triggerFlow, timeoutMillis, producer), stateFlow)()
        }
    }

    override var value: Any?
        get() = stateFlow.value
        set(value) {
            stateFlow.value = value
        }

    override val subscriptionCount: StateFlow<Int>
        get() = stateFlow.subscriptionCount

    override fun resetReplayCache() {
        stateFlow.resetReplayCache()
    }

    override suspend fun emit(value: Any?) {
        stateFlow.emit(value)
    }

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        stateFlow.collect(collector)
    }

    /**
     * Assigning a state flow's value never suspends or drops, so this always succeeds.
     */
    override fun tryEmit(value: Any?): Boolean {
        stateFlow.value = value
        return true
    }

    override val replayCache: List<Any?>
        get() = stateFlow.replayCache

    override fun compareAndSet(expect: Any?, update: Any?): Boolean {
        return stateFlow.compareAndSet(expect, update)
    }
}
