/*
 * Pushes the current value of a shared speed reference into the speedometer, first into
 * currentSpeed and then through setSpeed. Each instance built by create keeps the same reference,
 * so whatever was last written to it is applied when the lambda runs.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.pelvatix.homeapp.networkmanagament.equipment.view

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

internal final class SpeedometerSetSpeedLambda(private val view: SpeedometerView, private val speedRef: Ref.FloatRef, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SpeedometerSetSpeedLambda(view, speedRef, completion as Continuation<Any?>?)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SpeedometerSetSpeedLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A single read keeps currentSpeed and setSpeed on the same value.
        val nextSpeed = speedRef.element
        view.currentSpeed = nextSpeed
        view.setSpeed(nextSpeed)
        return Unit
    }

}
