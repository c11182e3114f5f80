package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Scrolls the list back to its first item. */
suspend fun LazyListState.f() = scrollToItem(0)

/** The same, called with the continuation given by hand; returns the suspended marker or Unit. */
@JvmName("fWithContinuation")
fun LazyListState.f(continuation: Continuation<Unit>): Any? =
    (suspend { f() }).startCoroutineUninterceptedOrReturn(continuation)
