/*
 * Applies whatever speed the shared reference holds when the lambda runs, storing it in
 * currentSpeed and passing it to setSpeed. create hands the same reference to the new instance, so
 * a value written to it after the lambda is built is still the one applied.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.pelvatix.homeapp.networkmanagament.equipment.view

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

internal final class SpeedometerSetSpeedFinalLambda(private val view: SpeedometerView, private val speedRef: Ref.FloatRef, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SpeedometerSetSpeedFinalLambda(view, speedRef, completion as Continuation<Any?>?)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SpeedometerSetSpeedFinalLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Read once into a local, so currentSpeed and setSpeed receive the same value.
        val nextSpeed = speedRef.element
        view.currentSpeed = nextSpeed
        view.setSpeed(nextSpeed)
        return Unit
    }

}
