/*
 * Starts the speed display: it marks the speedometer as Started, then begins one of two animations
 * toward the given speed. create and invoke copy the animate flag, speed and scale type into a
 * fresh instance and run it at once.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.pelvatix.homeapp.networkmanagament.equipment.view

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal final class SpeedometerStartLambda(private val view: SpeedometerView, private val animate: Boolean, private val speed: Float, private val scaleType: SpeedometerView.SpeedTestScaleType, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SpeedometerStartLambda(view, animate, speed, scaleType, completion as Continuation<Any?>?)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SpeedometerStartLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The state changes before either animation begins, so it already reads Started while they
        // run.
        view.state = SpeedometerView.SpeedTestState.Started
        // true calls animateSpeed with the speed alone; false calls animateSpeedScaled, which also
        // receives the scale type.
        if (animate) {
            view.animateSpeed(speed)
        } else {
            view.animateSpeedScaled(speed, scaleType)
        }
        return Unit
    }

}
