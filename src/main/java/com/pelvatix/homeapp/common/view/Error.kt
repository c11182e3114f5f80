package com.pelvatix.homeapp.common.view

import kotlinx.serialization.Serializable

/**
 * An error to show on the error screen: its [code], whether the user may retry or dismiss it,
 * and whether the current screen is left when it is shown.
 */
@Serializable
data class Error(
    val code: String,
    val isRetryable: Boolean = false,
    val isCancelable: Boolean = false,
    val popCurrentScreen: Boolean = false
) {
    /** Where the user goes on from the error screen. */
    enum class ErrorResult {
        BootUp,
        Other;

        /** The name of the result, as it is passed to the error screen. */
        fun label(): String = name
    }

    companion object {
        /** A copy of [error], for an event of its own. */
        @JvmStatic
        fun copyOf(error: Error): Error = error.copy()
    }
}
