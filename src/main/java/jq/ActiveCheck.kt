package jq

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Coroutine scopes: new scopes over a context, and running a block in a child scope. */
object ActiveCheck {
    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** Runs [block] (a compiled suspend lambda of the scope) in a new child scope and returns its result. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun <R> coroutineScope(block: Function2<*, *, *>): R = kotlinx.coroutines.coroutineScope {
        suspendCoroutineUninterceptedOrReturn { continuation ->
            (block as Function2<CoroutineScope, Continuation<R>, Any?>).invoke(this, continuation)
        }
    }
}
