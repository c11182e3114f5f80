package com.cybemex.dione

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ParallelCheckCoroutine(
    @JvmField val resultRef: Ref.BooleanRef,
    @JvmField val session: FeedbackRepository,
    @JvmField val messageRef: Ref.ObjectRef<Exception?>,
) {
    // Both checks run in parallel; the result is true only when both succeed
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: CoroutineScope) {
        // The ping check and the connect check both start on the IO dispatcher before either is
        // awaited.
        val deferredPing = scope.async(Dispatchers.IO) { SuspendInvokeTask(session, messageRef as Ref.ObjectRef<Any?>)() }
        val deferredConnect = scope.async(Dispatchers.IO) { ConnectAndCaptureSuspend(session, messageRef) }
        // A failed ping sets the result to false, and deferredConnect is never awaited.
        if (!(deferredPing.await() as Boolean)) {
            resultRef.element = false
            return
        }
        // The connect result decides the outcome.
        resultRef.element = deferredConnect.await() as Boolean
    }
}
