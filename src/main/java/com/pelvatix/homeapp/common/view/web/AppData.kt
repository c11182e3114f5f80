/*
 * Wraps one WebAuth under the appData field and renders it as JSON through its generated
 * serializer.
 */
package com.pelvatix.homeapp.common.view.web

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class AppData(val appData: WebAuth) {
    override fun toString(): String {
        return Json.encodeToString(serializer(), this)
    }
}
