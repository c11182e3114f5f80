/*
 * Suspends while it collects VDSEvents.event, passing each event to a BootUpContinuation that
 * shares the Lifecycle.Event ref and the tracker.
 */
package com.cybemex.dione

import com.cybemex.dione.vds.utils.VDSEvents
import kotlin.jvm.internal.Ref

class CollectEventCoroutine(
    private val ref: Ref.ObjectRef<androidx.lifecycle.Lifecycle.Event?>,
    private val tracker: NavigationAnalyticsTracker
) {
    suspend fun run() {
        VDSEvents.event.collect(BootUpContinuation(ref, tracker))
    }
}
