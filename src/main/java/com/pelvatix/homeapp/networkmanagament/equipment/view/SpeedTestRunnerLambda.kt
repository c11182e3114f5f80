/*
 * Runs the speedometer's opening sequence as a coroutine body. For each scale step it hands
 * Dispatchers.Main and a progress lambda to i9_2.t, waiting 70 ms between steps. It then hands
 * over a start lambda carrying the animate flag, speed and scale type. create copies the captured
 * arguments into a fresh instance, and invoke builds that instance and runs it at once.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.pelvatix.homeapp.networkmanagament.equipment.view

import com.google.android.gms.internal.mlkit_vision_barcode.i9_2

import kotlinx.coroutines.delay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.Dispatchers

internal final class SpeedTestRunnerLambda(private val view: SpeedometerView, private val animate: Boolean, private val speed: Float, private val scaleType: SpeedometerView.SpeedTestScaleType, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SpeedTestRunnerLambda(view, animate, speed, scaleType, completion as Continuation<Any?>?)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SpeedTestRunnerLambda).invokeSuspend(Result.success(Unit))
    }

    // The steps suspend, so they run as a suspend function that resumes this lambda's completion.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return (::runSteps as (Continuation<Any?>) -> Any?)(completion!!)
    }

    /**
     * An exception is printed and swallowed, so the sequence ends with Unit instead of failing its
     * caller.
     */
    private suspend fun runSteps(): Any? {
        try {
            // fill the scale one step every 70 ms, then start the test on the same dispatcher
            val last = view.scaleSteps.size - 1
            for (i in 0..last) {
                // Passing i and last makes the progress lambda show i/last of the arc: 11 steps
                // give last 10, so progress runs 0, 10, 20 and on up to 100 percent.
                i9_2.t(Dispatchers.Main, SpeedometerProgressUpdateLambda(view, i, last, null))
                delay(70L)
            }
            i9_2.t(Dispatchers.Main, SpeedometerStartLambda(view, animate, speed, scaleType, null))
        } catch (e: Exception) {
            println(e.message.toString())
        }
        return Unit
    }

}
