/*
 * Serializable payload pairing a product ID with its instance attributes; AlexaScopeData holds it
 * under the alexa:all key.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

@Serializable
data class AlexaAll(
    val productID: String,
    val productInstanceAttributes: ProductInstanceAttributes
)
