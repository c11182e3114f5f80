/*
 * Suspending exception handler that discards every exception it receives and returns at once.
 */
package com.cybemex.dione

class NoOpSuspendHandler : suspend (Exception) -> Unit {
    override suspend fun invoke(exception: Exception) = Unit
}
