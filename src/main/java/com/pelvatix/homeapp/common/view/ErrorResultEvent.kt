/*
 * Holds an ErrorResult with an isConsumed flag that callers set themselves.
 */
package com.pelvatix.homeapp.common.view

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResultEvent(
    val errorResult: Error.ErrorResult
) {
    var isConsumed: Boolean = false
}
