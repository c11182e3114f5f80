/*
 * Applies one fixed speed to the speedometer by storing it in currentSpeed and then passing it to
 * setSpeed. create and invoke copy that speed into a fresh instance and run it at once, so every
 * run uses the value captured when the lambda was built.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.pelvatix.homeapp.networkmanagament.equipment.view

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal final class SpeedometerSetProgressLambda(private val view: SpeedometerView, private val speed: Float, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SpeedometerSetProgressLambda(view, speed, completion as Continuation<Any?>?)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SpeedometerSetProgressLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // currentSpeed is written first, so it already holds the new value while setSpeed runs.
        view.currentSpeed = speed
        view.setSpeed(speed)
        return Unit
    }

}
