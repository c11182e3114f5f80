/*
 * Suspend lambda that writes each received ScreenState into the analytics view model's
 * statusState. invoke builds a fresh instance per call, stores the state on it and runs its body
 * at once. The body never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.cybemex.dione

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class CollectStateLambda(
    @JvmField val viewModel: AnalyticsViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var value: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The copy carries the value, so runs started through create see the same state as runs
        // started through invoke.
        val continuation = CollectStateLambda(viewModel, completion as Continuation<Any?>)
        continuation.value = value
        return continuation
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val state = p1 as ScreenState?
        val continuation = CollectStateLambda(viewModel, p2 as Continuation<Any?>?)
        continuation.value = state
        return continuation.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        // A null state makes this non-null cast throw, so nothing is written.
        val state = value as ScreenState
        viewModel.statusState.value = state
        return Unit
    }
}
