@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home2

import app.dashboard.state.ApiError
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StateContinuation(
    val state: HomeViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var owner: HomeViewModel? = null
    var pendingResult: Result<Any?> = Result.success(null)
    var stateBits: Int = 0

    /**
     * Stores the resumed result and sets the sign bit of stateBits, leaving the lower bits as they
     * were, then hands this continuation back to handleTelviLiaError.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        pendingResult = result
        stateBits = stateBits or Int.MIN_VALUE
        return (HomeViewModel::handleTelviLiaError as (HomeViewModel, ApiError?, Continuation<Any?>) -> Any?)(state, null, this)
    }
}
