package app.work

import app.holder.AssignRoomContinuation
import bc.EntryPointResolver
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.google.android.gms.internal.mlkit_vision_barcode.j9_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import app.dashboard.flow.c_2
import kotlinx.coroutines.flow.Flow as h_2
import androidx.work.Logger as TagHelper
import u7.TrackBlock
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The tag for log messages.
 */
internal val TAG = TagHelper.tagWithPrefix("WorkConstraintsTracker")

/**
 * @param spec The spec which needs constraints to be tracked.
 * @param dispatcher The [CoroutineDispatcher] used to collect constraints updates.
 * @param listener An observer listening for constraint changes.
 * @return A [Job] encompassing the tracking.
 */
fun ConstraintTrackers.createConstraintsTracker(
    spec: AssignRoomContinuation,
    dispatcher: CoroutineDispatcher,
    listener: Config2
): Job {
    // The same job is added to the scope context and returned, so the caller holds the handle for
    // this tracking.
    val job = EntryPointResolver.a()

    i9_2.m(CoroutineScope(dispatcher + job)) {
        // Only controllers whose hasConstraint(spec) is true add a flow, so a spec with no tracked
        // constraints gives an empty array.
        val flows = controllers
            .filter { it.hasConstraint(spec) }
            .map { controller ->
                c_2(TrackBlock(controller, null), EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)
            }
            .toList()
            .toTypedArray<h_2<*>>()
        // Each combined state reaches the listener together with the spec it was tracked for.
        j9_2.l(CombinedFlow(0, flows))
            .c { state ->
                listener.onConstraintsStateChanged(spec, state)
            }
    }

    return job
}
