package com.pelvatix.homeapp.common.utils

/**
 * Suspend wrapper around a plain `() -> Unit` callback.
 */
class InvokeCallbackSuspend(private val callback: () -> Unit) {
    suspend operator fun invoke() = callback.invoke()
}
