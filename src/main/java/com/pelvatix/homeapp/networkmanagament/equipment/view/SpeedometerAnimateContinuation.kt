/*
 * Holds the state of a suspended animateSpeed call: label and result record the resume point and
 * value, and invokeSuspend re-enters animateSpeed with this object.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.pelvatix.homeapp.networkmanagament.equipment.view

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal final class SpeedometerAnimateContinuation(private val view: SpeedometerView, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return view.animateSpeed(0f, this)
    }

}
