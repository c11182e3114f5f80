/*
 * Serializable wrapper that maps the JSON key alexa:all, whose colon cannot appear in a Kotlin
 * identifier, onto the alexaAll property.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class AlexaScopeData(
    @SerialName("alexa:all")
    @JsonNames("alexa:all")
    val alexaAll: AlexaAll,
)
