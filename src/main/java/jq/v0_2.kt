package jq

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/** Suspends for a number of milliseconds. */
object v0_2 {
    @JvmStatic
    suspend fun b(millis: Long) = delay(millis)

    /** The same, called with the continuation given by hand; returns the suspended marker or Unit. */
    @JvmStatic
    @JvmName("bWithContinuation")
    fun b(millis: Long, continuation: Continuation<Unit>): Any? =
        (suspend { delay(millis) }).startCoroutineUninterceptedOrReturn(continuation)
}
