/*
 * Stores the received exception in a shared reference, replacing any earlier value, for the caller
 * to read.
 */
package com.cybemex.dione

import kotlin.jvm.internal.Ref

// Lambda: exception capture (inside coroutine)
internal class ExceptionCaptureSuspend(
    private val result: Ref.ObjectRef<java.lang.Exception?>
) : suspend (Exception) -> Unit {
    override suspend fun invoke(exception: Exception) {
        result.element = exception
    }
}
