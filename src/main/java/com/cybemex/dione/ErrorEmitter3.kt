/*
 * Suspend lambda that wraps a received Exception in an ErrorState and emits it to the stored
 * FlowCollector. invoke makes a fresh instance per call that holds the error, then runs a two-step
 * state machine. Label 0 emits; label 1 resumes after an emit that suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.cybemex.dione

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector as i_2

internal class ErrorEmitter3(
    @JvmField val collector: i_2<Any?>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    @JvmField
    var value: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = ErrorEmitter3(collector, completion as Continuation<Any?>)
        continuation.value = value
        return continuation
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val error = p1 as Exception?
        val continuation = ErrorEmitter3(collector, p2 as Continuation<Any?>?)
        continuation.value = error
        return continuation.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val error: Exception? = value as Exception?
                val collector = this.collector
                // A null error fails this cast before anything is emitted.
                val state = ErrorState(error as Exception)
                // The label is set before emitting so that, if emit suspends, the resumed call
                // enters branch 1 instead of emitting again.
                label = 1
                // emit is called directly with this object as its continuation. If it returns
                // COROUTINE_SUSPENDED, that marker is passed up. Otherwise control falls through
                // and the lambda returns Unit.
                if ((collector::emit as Function2<Any?, Continuation<Any?>, Any?>).invoke(state, this) === suspended) {
                    return suspended
                }
            }
            // After resumption only a failed result matters; it is rethrown, and otherwise the
            // lambda completes with Unit.
            1 -> result.throwOnFailure()
            else ->
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
