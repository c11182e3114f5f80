package com.cybemex.dione

// Ignores the exception
internal suspend fun errorSuspend(exception: Exception) {
}
