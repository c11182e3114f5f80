@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.cybemex.dione

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

class ParallelCheckCoroutine(
    @JvmField val resultRef: Ref.BooleanRef,
    @JvmField val session: FeedbackRepository,
    @JvmField val messageRef: Ref.ObjectRef<*>,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var spilledRef: Ref.BooleanRef? = null

    @JvmField
    var label = 0

    @JvmField
    var spilledValue: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = ParallelCheckCoroutine(resultRef, session, messageRef, completion as Continuation<Any?>)
        // The coroutine scope passed as value is kept in spilledValue and read back at label 0.
        coroutine.spilledValue = value
        return coroutine as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ParallelCheckCoroutine).invokeSuspend(Result.success(Unit))

    // Both checks run in parallel; the result is true only when both succeed
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        var value: Any?
        val target: Ref.BooleanRef
        val deferredConnect: jq.r0_2
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = spilledValue as kotlinx.coroutines.CoroutineScope
                val dispatcher = jq.z0_2.c
                // The ping check and the connect check both start on dispatcher jq.z0_2.c before
                // either is awaited.
                val deferredPing = com.google.android.gms.internal.mlkit_vision_barcode.i9_2.a(
                    scope, dispatcher, null, SuspendInvokeTask(session, messageRef, null), 2
                )
                deferredConnect = com.google.android.gms.internal.mlkit_vision_barcode.i9_2.a(
                    scope, dispatcher, null, ConnectAndCaptureSuspend(session, messageRef, null), 2
                )
                target = resultRef
                // deferredConnect and target are spilled into fields before suspending, so branch
                // 1 can restore them after a resume.
                spilledValue = deferredConnect
                spilledRef = target
                label = 1
                value = deferredPing.l0(this)
                if (value === suspended) {
                    return suspended
                }
            }
            1 -> {
                // Resumed after the ping check, with its Boolean in result.
                target = spilledRef as Ref.BooleanRef
                deferredConnect = spilledValue as jq.r0_2
                value = result.getOrThrow()
            }
            2 -> {
                // In this state target is held in spilledValue, not spilledRef.
                target = spilledValue as Ref.BooleanRef
                target.element = result.getOrThrow() as Boolean
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A failed ping sets the result to false, and deferredConnect is never awaited.
        if (!(value as Boolean)) {
            target.element = false
            return Unit
        }
        // Only target needs to survive the second suspension, so spilledRef is cleared.
        spilledValue = target
        spilledRef = null
        label = 2
        value = deferredConnect.l0(this)
        if (value === suspended) {
            return suspended
        }
        // Reached without suspending: the connect result decides the outcome.
        target.element = value as Boolean
        return Unit
    }
}
