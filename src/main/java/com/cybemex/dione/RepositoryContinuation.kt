/*
 * Continuation frame for ApiCaller.callApi. Its fields keep the call's receiver, arguments and
 * locals across a suspension. Resuming stores the result and calls callApi again with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cybemex.dione

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.reflect.KClass

internal class RepositoryContinuation(
    ownerArg: ApiCaller,
    completion: Continuation<Any?>?

) : ContinuationImpl(completion) {

    val owner: ApiCaller = ownerArg
    var key: String? = null
    var type: KClass<*>? = null
    var repository: ApiCaller? = null
    var block1: Function<*>? = null
    var block2: Function2<*, *, *>? = null
    var flag1 = false
    var flag2 = false
    var result: Any? = null
    var value: Result<Any?> = Result.success(null)
    var stateLabel = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.value = result
        // Under Kotlin's coroutine convention, the sign bit marks this frame as being resumed, so
        // callApi takes its state from these fields rather than from the null and false arguments
        // passed below.
        stateLabel = stateLabel or Int.MIN_VALUE
        // execute is callApi; re-entered through its JVM shape with this frame as the continuation.
        val execute: suspend ApiCaller.(String, suspend () -> Any?, suspend (Any?) -> Unit, suspend (Exception) -> Unit, Boolean, Boolean, KClass<Any>) -> Unit =
            ApiCaller::callApi
        return (execute as (ApiCaller, String?, Any?, Any?, Any?, Boolean, Boolean, KClass<*>?, Continuation<Any?>) -> Any?)(
            owner, null, null, null, null, false, false, null, this
        )
    }
}
