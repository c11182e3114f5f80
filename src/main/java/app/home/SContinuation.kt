/*
 * Same scheme as RContinuation, but for AppViewModel.syncState, saving one Mutex and one value
 * rather than a mutex, value and index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import kotlinx.coroutines.sync.Mutex as g_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of AppViewModel.syncState.
internal class SContinuation(
    val owner: AppViewModel,
    continuation: Continuation<Any?>?,
    ) : ContinuationImpl(continuation) {
    var ownerState: AppViewModel? = null
    var savedFlow: g_2? = null
    var savedValue: Any?  = null
    var label = 0
    var result: Any? =null
    var state = 0

    /**
     * Resuming flags state with Integer.MIN_VALUE, then calls syncState with 0, null and this
     * continuation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.state = state or Integer.MIN_VALUE
        return owner.syncState(0, null ,this)
    }
}
