/*
 * Wraps an Error so it is handed out only once: consume returns it on the first call and null on
 * every later call.
 */
package com.pelvatix.homeapp.common.view

import kotlinx.serialization.Serializable

@Serializable
data class ErrorEvent(val error: Error) {
    var isHandled: Boolean = false

    fun consume(): Error? {
        return if (isHandled) {
            null
        } else {
            isHandled = true
            error
        }
    }
}
