/*
 * Holds a suspended call's view model, last result and label. It resumes by calling
 * handleSpeedTestResult again with null arguments and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cybemex.dione

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of the suspending SpeedTestViewModel.handleSpeedTestResult
internal class ViewModelContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var viewModel : SpeedTestViewModel? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit of label is set before re-entry, while the lower bits stay as they were.
        this.label = this.label or Integer.MIN_VALUE
        return (SpeedTestViewModel.Companion::handleSpeedTestResult as (SpeedTestViewModel?, String?, String?, Continuation<Any?>) -> Any?)(null, null, null, this)
    }
}
