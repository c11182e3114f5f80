/*
 * Holds the state of a suspended sweepSpeed call. label and result record the resume point and
 * value, and other fields hold a view, a shared speed reference, start and target speeds, a step
 * size and an index. invokeSuspend re-enters sweepSpeed with the view given at construction.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.pelvatix.homeapp.networkmanagament.equipment.view

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal final class SpeedometerSpeedContinuation(view: SpeedometerView, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    var view: SpeedometerView? = null
    var speedRef: Ref.FloatRef? = null
    var startSpeed: Float = 0f
    var targetSpeed: Float = 0f
    var step: Float = 0f
    var index: Int = 0
    /**
     * The constructor's view is kept here; the nullable view field above starts as null.
     */
    private val speedometer: SpeedometerView = view


    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return speedometer.sweepSpeed(0f, 0f, this)
    }

}
