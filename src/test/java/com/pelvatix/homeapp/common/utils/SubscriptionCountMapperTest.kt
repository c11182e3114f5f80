/*
 * Drives a SubscriptionCountMapper with a subscriber-count flow and a trigger flow, and records
 * how often its producer flow starts and what it emits. The first test expects the producer to
 * start on the first subscriber and to survive a drop to zero shorter than the 200 ms timeout.
 * After a longer drop it stops, and the next subscriber restarts it. The second test expects each
 * new trigger value to restart the producer. Timing rests on real delays under runBlocking.
 */
package com.pelvatix.homeapp.common.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SubscriptionCountMapperTest {

    @Test
    fun producerRunsWhileSubscribedAndStopsOnlyAfterTheTimeout() = runBlocking {
        val subscribers = MutableStateFlow(0)
        var calls = 0
        val mapper = SubscriptionCountMapper(MutableStateFlow(0), 200L) { flow { calls++; emit("value $calls") } }
        val seen = mutableListOf<Any?>()
        val job = launch { mapper(subscribers).collect { seen.add(it) } }

        delay(100)
        // No subscriber yet, so the producer must not have started.
        assertEquals(0, calls)

        subscribers.value = 1
        delay(100)
        assertEquals(listOf("value 1"), seen)

        // A subscriber that comes back within the timeout does not restart the producer.
        subscribers.value = 0
        // 50 ms at zero is below the 200 ms timeout, so calls stays at 1.
        delay(50)
        subscribers.value = 1
        delay(300)
        assertEquals(1, calls)

        // Past the timeout the producer stops, and the next subscriber starts it again.
        subscribers.value = 0
        // 400 ms at zero is past the 200 ms timeout, so the producer is expected to stop.
        delay(400)
        subscribers.value = 1
        delay(100)
        assertEquals(2, calls)
        assertEquals(listOf("value 1", "value 2"), seen)
        job.cancel()
    }

    @Test
    fun eachTriggerValueRestartsTheProducer() = runBlocking {
        val trigger = MutableStateFlow(0)
        var calls = 0
        val mapper = SubscriptionCountMapper(trigger, 200L) { flow { calls++; emit(calls) } }
        val seen = mutableListOf<Any?>()
        val job = launch { mapper(MutableStateFlow(1)).collect { seen.add(it) } }

        delay(100)
        trigger.value = 1
        delay(100)
        // The initial trigger value 0 starts the producer, which emits 1; the change to 1 restarts
        // it, and it emits 2.
        assertEquals(listOf<Any?>(1, 2), seen)
        job.cancel()
    }
}
