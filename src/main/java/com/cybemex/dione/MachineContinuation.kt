/*
 * Continuation for a suspending BleDevice.handle call. Each resume stores the result, sets the top
 * bit of label and calls handle again with this object, which carries the step number and saved
 * state between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cybemex.dione

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class MachineContinuation(
    val outer: BleDevice,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    var stateOwner: BleDevice? = null
    var holder: Ref.ObjectRef<*>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The low bits keep the step number, so label 2 becomes 0x80000002.
        this.label = label or Int.MIN_VALUE

        return outer.handle(this)
    }
}
