/*
 * Suspend error callback that accepts any exception and does nothing.
 */
package com.cybemex.dione

class ErrorHandlerLambda : suspend (Exception) -> Unit {

    override suspend fun invoke(error: Exception) {
        // Errors are ignored.
    }
}
