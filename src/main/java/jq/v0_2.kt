package jq

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

object v0_2 {
    /** Suspends for a number of milliseconds, called with the continuation given by hand; returns the suspended marker or Unit. */
    @JvmStatic
    @JvmName("bWithContinuation")
    fun b(millis: Long, continuation: Continuation<Unit>): Any? =
        (suspend { delay(millis) }).startCoroutineUninterceptedOrReturn(continuation)
}
