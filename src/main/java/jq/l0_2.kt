package jq

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** a: a new scope over a context; d: whether a scope is still active. */
object l0_2 {
    @JvmStatic
    fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun d(scope: CoroutineScope): Boolean = scope.isActive
}
