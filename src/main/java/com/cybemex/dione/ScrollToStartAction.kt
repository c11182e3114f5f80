/*
 * A suspend lambda whose only work is a single call to listState.f, after which it completes with
 * Unit. create and invoke each build a fresh instance bound to the new continuation, so every run
 * starts with label at 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ScrollToStartAction(
    @JvmField val listState: LazyListState,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    /**
     * A new instance gets its own label, so one run's state never carries into the next.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ScrollToStartAction(listState, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        ScrollToStartAction(listState, p2 as Continuation<Any?>).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Label 0 is the first entry, and label 1 is the resume after f suspended; any other value
        // means it resumed without starting.
        when (label) {
            0 -> {
                result.getOrThrow()
                // The label is set before the call, so a later resume enters branch 1 instead of
                // repeating f.
                label = 1
                if (listState.f(this as Continuation<Unit>) === suspended) {
                    return suspended
                }
            }
            // On resume, a failure carried by result is rethrown here; otherwise the run ends with
            // Unit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
