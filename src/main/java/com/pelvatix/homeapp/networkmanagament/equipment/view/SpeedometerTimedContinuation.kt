/*
 * Holds the state of a suspended animateSpeedScaled call: label and result record the resume point
 * and value, and other fields hold a view, a speed reference, start and target speeds, step,
 * duration and start time.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.pelvatix.homeapp.networkmanagament.equipment.view

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal final class SpeedometerTimedContinuation(view: SpeedometerView, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    var view: SpeedometerView? = null
    var speedRef: Ref.FloatRef? = null
    var startSpeed: Float = 0f
    var targetSpeed: Float = 0f
    var step: Float = 0f
    var duration: Float = 0f
    var startTime: Long = 0
    private val speedometer: SpeedometerView = view

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // Re-enters animateSpeedScaled with a null scale type and this object.
        return speedometer.animateSpeedScaled(0f, null, this)
    }

}
