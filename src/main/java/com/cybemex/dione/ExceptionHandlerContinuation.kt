package com.cybemex.dione

/**
 * Accepts any Exception and returns normally, so nothing is rethrown.
 */
internal class ExceptionHandlerContinuation : suspend (Exception) -> Unit {
    override suspend fun invoke(exception: Exception) {
        // The exception is ignored.
    }
}
