package com.cybemex.dione

/**
 * Accepts null and returns at once without suspending.
 */
class ExceptionHandlerLambda {
    suspend operator fun invoke(exception: Exception?) {
        // The exception is ignored
    }
}
