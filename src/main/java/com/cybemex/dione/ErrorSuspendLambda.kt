package com.cybemex.dione

/** An error handler that lets a failed check pass silently: nothing is emitted. */
class ErrorSuspendLambda : suspend (Exception) -> Unit {
    override suspend fun invoke(exception: Exception) {
    }
}
