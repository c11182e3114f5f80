/*
 * Continuation used when SpeedTestViewModel.handleStatusUpdate suspends. Its fields keep the view
 * model, the last result and the label across a suspension.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var owner: SpeedTestViewModel? = null
    var result: kotlin.Any? = null
    var label: kotlin.Int = 0
    /**
     * On resume, this stores the result, marks the label and calls handleStatusUpdate again with
     * itself, so the call picks up from the stored label.
     */
    override fun invokeSuspend(result: Result<Any?>): kotlin.Any? {
        this.result = result
        // The sign bit marks the call as a resumption
        this.label = label or -2147483648
        return (SpeedTestViewModel.Companion::handleStatusUpdate as (SpeedTestViewModel?, String?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
