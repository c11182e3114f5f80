/*
 * Resumes a suspended EnableInternetHandler.handleResponse call: invokeSuspend keeps the incoming
 * Result, sets the sign bit of state, and calls handleResponse again with a null response and this
 * object as its continuation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ContinuationWrapper(val owner: EnableInternetHandler, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var result: Any? = null
    var state = 0
    var savedHandler: EnableInternetHandler? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the Result wrapper itself, not its unwrapped value.
        this.result = result
        // Flags the call as a resumption of the suspended state machine
        state = state or Integer.MIN_VALUE
        return (EnableInternetHandler::handleResponse as (EnableInternetHandler, com.cybemex.dione.newInstall.data.EnableInternetResponse?, Continuation<Any?>) -> Any?)(owner, null, this)
    }

}
