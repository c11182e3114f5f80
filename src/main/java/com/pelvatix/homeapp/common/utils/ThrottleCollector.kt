/*
 * Endless ticker that emits Unit once, then again every interval, storing the next due time in the
 * shared mark before each wait.
 */
package com.pelvatix.homeapp.common.utils

import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class ThrottleCollector(
    val markRef: Ref.ObjectRef<TimeMark?>,
    val timeSource: TimeSource,
    val interval: Duration
) {
        suspend operator fun invoke(collector: FlowCollector<Any?>) {
            val markNow: TimeMark? = markRef.element
            if (markNow != null) {
                // The mark holds the next due time, so its negated elapsed time is the wait left,
                // for example 300 ms; an overdue mark gives no wait.
                delay(-markNow.elapsedNow())
            }
            collector.emit(Unit)
            while (true) {
                markRef.element = markRef.element.let { timeSource.markNow() + interval }
                delay(interval)
                collector.emit(Unit)
            }
        }
    }
