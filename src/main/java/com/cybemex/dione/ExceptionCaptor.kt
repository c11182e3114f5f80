/*
 * Stores a reported exception in a shared holder, and each call overwrites the previous one.
 */
package com.cybemex.dione

import kotlin.jvm.internal.Ref

class ExceptionCaptor(private val errorHolder: Ref.ObjectRef<Exception?>) {
    suspend operator fun invoke(exception: Exception) {
        errorHolder.element = exception
    }
}
