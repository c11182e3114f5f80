package com.cybemex.dione

import androidx.lifecycle.Lifecycle
import com.cybemex.dione.vds.utils.VDSEvents
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards UI events only while the last observed lifecycle event is ON_START.
 */
class BootUpContinuation(
    private val lifecycleEvent: Ref.ObjectRef<Lifecycle.Event?>,
    private val eventHandler: NavigationAnalyticsTracker
) : FlowCollector<VDSEvents.Event> {

    override suspend fun emit(value: VDSEvents.Event) {
        // Any other event, including null, drops the event instead of queueing it for later
        // delivery.
        if (lifecycleEvent.element !== Lifecycle.Event.ON_START) {
            return
        }
        eventHandler.sendUiEvent(value)
    }
}
