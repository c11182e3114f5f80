package com.pelvatix.homeapp.common.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * Maps the subscription count to a flow derived from [triggerFlow], using [timeoutMillis] and
 * [producer].
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class SubscriptionCountMapper(
    triggerFlow: MutableStateFlow<*>,
    val timeoutMillis: Long,
    val producer: (StateFlow<Int>) -> Flow<Any?>,
) : (StateFlow<Int>) -> Flow<Any?> {
    val triggerFlow: Flow<*> = triggerFlow

    override fun invoke(subsCount: StateFlow<Int>): Flow<Any?> {
        // Each trigger value restarts the producer while someone subscribes; it stops
        // timeoutMillis after the last subscriber leaves.
        return triggerFlow.flatMapLatest {
            subsCount.map { it > 0 }.distinctUntilChanged()
                .transformLatest { active -> if (!active) delay(timeoutMillis); emit(active) }
                .distinctUntilChanged()
                .flatMapLatest { active -> if (active) producer(subsCount) else emptyFlow() }
        }
    }
}
