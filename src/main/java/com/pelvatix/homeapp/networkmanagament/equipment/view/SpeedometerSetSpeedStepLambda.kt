/*
 * Reads a shared speed reference when it runs and applies that value to the speedometer, storing
 * it in currentSpeed before calling setSpeed. The reference passes unchanged through create, so
 * the applied speed is the one present at run time, not at build time.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.pelvatix.homeapp.networkmanagament.equipment.view

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

internal final class SpeedometerSetSpeedStepLambda(private val view: SpeedometerView, private val speedRef: Ref.FloatRef, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SpeedometerSetSpeedStepLambda(view, speedRef, completion as Continuation<Any?>?)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SpeedometerSetSpeedStepLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The local keeps currentSpeed and setSpeed in step on one read of the reference.
        val nextSpeed = speedRef.element
        view.currentSpeed = nextSpeed
        view.setSpeed(nextSpeed)
        return Unit
    }

}
