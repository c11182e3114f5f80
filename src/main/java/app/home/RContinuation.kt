/*
 * Holds the locals of a suspended AppViewModel.updateState call and resumes it. The suppression
 * lets this class extend the stdlib-internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import kotlinx.coroutines.sync.Mutex as g_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of AppViewModel.updateState.
internal class RContinuation(
    val owner: AppViewModel,
    continuation: Continuation<Any?>?,
    ) : ContinuationImpl(continuation) {
    var ownerState: AppViewModel? = null
    var savedMutex: g_2? = null
    var savedValue: Any?  = null
    var savedIndex: Any? = null
    var label = 0
    var result: Any? =null
    var state = 0

    /**
     * Stores the result and sets the sign bit of state while keeping its low bits. It then
     * re-enters updateState with 0, null and this object.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.state = state or Integer.MIN_VALUE
        return owner.updateState(0, null,this)
    }
}
