/*
 * Drives a ThrottleCollector ticker from a subscriber count: count changes become START and STOP
 * commands, and transformLatest cancels the running ticker when STOP arrives. The time mark is
 * shared across restarts, so a new START waits out the rest of the interval instead of ticking at
 * once.
 */
package com.pelvatix.homeapp.common.utils

import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

class SharedFlowLauncher(
    val subscriptionCount: StateFlow<Int>,
    val timeSource: TimeSource,
    val timeoutMillis: Duration
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val markRef = Ref.ObjectRef<TimeMark?>()
        val throttleCollector = ThrottleCollector(markRef, timeSource, timeoutMillis)
        val ticker = flow<Any?> { throttleCollector(this) }
        // A zero stop timeout sends STOP as soon as the count reaches zero, and the infinite
        // replay expiration means no cache reset is ever sent.
        SharingStarted.WhileSubscribed(0L, Long.MAX_VALUE)
            .command(subscriptionCount)
            .distinctUntilChanged()
            .transformLatest { command ->
                // Ticks only while the state flow has subscribers
                if (command == SharingCommand.START) {
                    emitAll(ticker)
                }
            }
            .collect(collector)
    }
}
