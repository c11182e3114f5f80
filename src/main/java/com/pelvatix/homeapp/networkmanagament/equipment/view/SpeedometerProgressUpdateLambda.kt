/*
 * Sets the speedometer's progress from a step index and a step count, then redraws it. create and
 * invoke copy the index and count into a fresh instance and run it straight away.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.pelvatix.homeapp.networkmanagament.equipment.view

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal final class SpeedometerProgressUpdateLambda(private val view: SpeedometerView, private val value: Int, private val total: Int, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SpeedometerProgressUpdateLambda(view, this.value, this.total, completion as Continuation<Any?>?)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SpeedometerProgressUpdateLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val index = value
        val count = total
        // Gives the percentage of steps done: index 3 of count 10 gives 30. A count of 0 gives a
        // float division, so the result is NaN or infinity, not an exception.
        val progress = (index.toFloat() / count) * 100f
        view.progressPercent = progress
        // The angle is the same share of fullAngle: 30 percent of a 270 degree arc gives 81
        // degrees.
        view.progressAngle = (progress / 100f) * view.fullAngle
        view.invalidate()
        return Unit
    }

}
