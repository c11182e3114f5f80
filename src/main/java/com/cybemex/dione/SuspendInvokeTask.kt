/*
 * Calls submit on the FeedbackRepository with an ExceptionCaptor bound to the shared result
 * reference, and returns whatever submit returns.
 */
package com.cybemex.dione

import kotlin.jvm.internal.Ref

class SuspendInvokeTask(private val owner:FeedbackRepository, private val result: Ref.ObjectRef<Any?>) {
    suspend operator fun invoke(): Any? {
        return owner.submit(ExceptionCaptor(result as Ref.ObjectRef<Exception?>)::invoke)
    }
}
