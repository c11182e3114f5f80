/*
 * Turns off visibility checks so the coroutine-internal ContinuationImpl can be subclassed, giving
 * a hand-built continuation that re-enters SpeedTestPollCollector.handleEvent when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cybemex.dione

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspension state of SpeedTestPollCollector.handleEvent.
internal class ChainedContinuation(
    private val owner: SpeedTestPollCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Result<Any?>? = null
    var label: Int = 0
    var collectorRef: SpeedTestPollCollector? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit flags this frame as resuming, while the lower bits keep the saved
        // suspension point.
        label = label or Int.MIN_VALUE

        // Calls handleEvent again with a null event and this continuation, so the stored result
        // and label go back in with it.
        return (SpeedTestPollCollector::handleEvent as (SpeedTestPollCollector, ScreenState?, Continuation<Any?>) -> Any?)(owner, null, this)
    }
}
