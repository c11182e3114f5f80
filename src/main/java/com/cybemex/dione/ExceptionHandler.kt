package com.cybemex.dione

/**
 * Fits where a suspend error callback is required; the caller proceeds normally.
 */
internal class ExceptionHandler : suspend (Exception) -> Unit {
    // Errors are deliberately ignored here.
    override suspend fun invoke(e: Exception) {
    }
}
