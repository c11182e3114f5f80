/*
 * Suspended state for FeedbackRepository.execute, built on the standard library's internal
 * ContinuationImpl, which is why the visibility checks are suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cybemex.dione

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of FeedbackRepository.execute, holding its state between suspensions.
class ContinuationStateWrapper(
    private val owner: FeedbackRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion)

{

    var key: Serializable? = null

    var resultFlags = 0


    var rawResult: Result<Any?> = Result.success(null)

    var value: Any? = null

    var context: Any? = null

    var result: Any? = null

    var store: sq.a_2? = null


    override fun invokeSuspend(result: Result<Any?>): Any? {
        rawResult = result
        // Adds the sign bit to resultFlags while keeping its other bits, before execute is
        // re-entered with a null first argument and this object; whatever execute returns becomes
        // this step's result.
        resultFlags = resultFlags or Integer.MIN_VALUE
        return owner.execute(null, this)
    }
}
