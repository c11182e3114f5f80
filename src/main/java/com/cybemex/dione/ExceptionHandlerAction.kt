/*
 * Forwards an exception to the suspend handler, then clears the shared flag.
 */
package com.cybemex.dione

import kotlin.jvm.internal.Ref

internal class ExceptionHandlerAction(
    private val handler: suspend (Exception) -> Unit,
    private val flag: Ref.BooleanRef
) {
    suspend operator fun invoke(exception: Exception) {
        handler(exception)
        // Not reached when the handler throws.
        flag.element = false
    }
}
