/*
 * Serializable payload with an optional, reassignable code, a title, a plain-or-object message and
 * a flag for showing the code.
 */
package com.pelvatix.vz_common_mw_lib.eum

import kotlinx.serialization.Serializable

@Serializable
data class EumData(
    var code: String? = null,
    val title: String,
    val message: EumPlainOrObjectMessageBody,
    val showCode: Boolean
) {
    /**
     * Accepts only the object message variant and fills in code "APP1000", title "Error" and
     * showCode false.
     */
    constructor(message: EumPlainOrObjectMessageBody.EumObjectMessageBody) : this(
        "APP1000",
        "Error",
        message,
        false
    )
}
