/*
 * Checks the dashboard's start policies by feeding each a subscription count and collecting the
 * commands it emits: the eager one sends START once and completes without any subscriber, and the
 * lazy one sends START at the first positive count and never again. It also checks that the
 * read-only state view returns itself for a conflating buffer request and a new flow for other
 * buffers, which still yields the current value first.
 */
package app.dashboard.flow

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The start policies of the dashboard's shared flows and the read-only state view's buffering. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SharingStartedTest {

    /** A subscription count held in a coroutines state flow, seen through this package's interface. */
    private class CountFlow(val state: MutableStateFlow<Int>) : ReadonlyStateFlow {
        /**
         * Both members forward to the coroutines state flow, so a count set on it reaches the
         * policy under test.
         */
        override fun getValue(): Any = state.value
        override suspend fun collect(flowCollector: FlowCollector): Any? {
            state.collect { flowCollector.emit(it) }
        }
    }

    @Test
    fun eagerlySendsStartOnceWithoutWaitingForSubscribers() = runBlocking {
        // toList returns only once the command flow completes, so this shows the eager policy
        // emits one START and ends.
        val commands = StateFactory.toKotlinFlow(SharingStartedConstants.eagerly.start(CountFlow(MutableStateFlow(0)))).toList()
        assertEquals(listOf<Any>(SharingCommand.START), commands)
        assertEquals("SharingStarted.Eagerly", SharingStartedConstants.eagerly.toString())
    }

    @Test
    fun lazilySendsStartOnlyAtTheFirstSubscriber() = runBlocking {
        val count = MutableStateFlow(0)
        val commands = mutableListOf<Any?>()
        // Unconfined with UNDISPATCHED starts collecting right here, before the empty-list check,
        // rather than at the first suspension.
        val job = launch(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) {
            StateFactory.toKotlinFlow(SharingStartedConstants.lazily.start(CountFlow(count))).collect { commands += it }
        }
        assertEquals(emptyList<Any?>(), commands)
        count.value = 1
        yield()
        count.value = 2
        yield()
        // The count falls to 0 and rises to 3, yet the list still holds a single START.
        count.value = 0
        count.value = 3
        yield()
        assertEquals(listOf<Any?>(SharingCommand.START), commands)
        // Cancelled so runBlocking does not wait on a collector that is still running.
        job.cancel()
        assertEquals("SharingStarted.Lazily", SharingStartedConstants.lazily.toString())
    }

    @Test
    fun stateViewKeepsItselfForConflationAndFusesOtherBuffers() = runBlocking {
        val view = ReadonlyStateFlowWrapper(CountFlow(MutableStateFlow(4)))
        // Capacity 0 with DROP_OLDEST asks for conflation, which a state flow already has, so the
        // view itself comes back.
        assertSame(view, view.buffer(Dispatchers.Default, 0, BufferOverflow.DROP_OLDEST))
        val buffered = view.buffer(Dispatchers.Default, 64, BufferOverflow.SUSPEND)
        assertNotSame(view, buffered)
        assertEquals(4, StateFactory.toKotlinFlow(buffered).first())
    }
}
