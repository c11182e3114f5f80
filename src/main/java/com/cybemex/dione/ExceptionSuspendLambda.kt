package com.cybemex.dione

/**
 * For callers that need an exception handler where failures should have no effect.
 */
class ExceptionSuspendLambda : suspend (Exception) -> Unit {
    // The exception is ignored.
    override suspend fun invoke(exception: Exception) {
    }
}
