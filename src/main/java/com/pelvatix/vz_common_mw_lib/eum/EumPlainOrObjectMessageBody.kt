/*
 * Holds a message body either as plain text or as a structured EumBody, so a `when` over the two
 * cases needs no else branch.
 */
package com.pelvatix.vz_common_mw_lib.eum

import kotlinx.serialization.Serializable

@Serializable
sealed class EumPlainOrObjectMessageBody {

    @Serializable
    data class EumPlainMessageBody(
        val value: String
    ) : EumPlainOrObjectMessageBody()

    @Serializable
    data class EumObjectMessageBody(
        val value: EumBody
    ) : EumPlainOrObjectMessageBody()
}
