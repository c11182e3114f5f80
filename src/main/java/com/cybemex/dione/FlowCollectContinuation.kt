@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cybemex.dione

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/** Continuation class used by [FeedbackRepository.collect] to keep its state
 * while it is suspended.
 */
class FlowCollectContinuation(
    @JvmField val repository: FeedbackRepository, continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    // Local variables that are saved and restored across suspension
    @JvmField
    var value: Any? = null

    @JvmField
    var transform: Function2<Any?, Any, Any>? = null

    @JvmField
    var changed: Ref.BooleanRef? = null

    // Result handed in when the coroutine resumes
    @JvmField var result: Any? = null
    // Label to resume at; the top bit marks a resumed call
    @JvmField
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        val result = repository.collect(null, this)
        return result
    }
}
