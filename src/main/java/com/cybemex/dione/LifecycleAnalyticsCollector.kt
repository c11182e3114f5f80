package com.cybemex.dione

import androidx.lifecycle.Lifecycle
import com.cybemex.dione.vds.utils.VDSEvents
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the VDS component events for as long as its scope lives and sends each one as a UI
 * analytics event, but only while the screen is started (a stopped screen drops them).
 */
class LifecycleAnalyticsCollector(
    private val currentLifeCycleEvent: Ref.ObjectRef<Lifecycle.Event?>,
    private val tracker: NavigationAnalyticsTracker,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        VDSEvents.event.collect { event ->
            if (currentLifeCycleEvent.element == Lifecycle.Event.ON_START) {
                tracker.sendUiEvent(event)
            }
        }
    }
}
