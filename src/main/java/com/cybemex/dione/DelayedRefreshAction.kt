/*
 * Suspend lambda, written out as its own state machine, that calls jq.v0_2.b with 10 and itself,
 * then calls refresh on the held view model, either straight away or after a later resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cybemex.dione

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

// Waits 10 ms, then refreshes the view model.
internal class DelayedRefreshAction(
    val onDone: SpeedTestViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 on first entry, 1 once jq.v0_2.b has been called.
     */
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        DelayedRefreshAction(onDone, completion as Continuation<Any?>) as Continuation<Unit>

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        DelayedRefreshAction(onDone, completion as Continuation<Any?>).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Set before the call, so a resume enters branch 1 instead of repeating the call.
                label = 1
                if (jq.v0_2.b(10L, this) === suspended) {
                    return suspended
                }
            }
            // A failed resume rethrows here, and refresh is then skipped.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        onDone.refresh()
        return Unit
    }
}
