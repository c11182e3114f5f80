/*
 * Serializable settings entry; a missing isHidden decodes as false, but an explicit JSON null
 * stays null.
 */
package com.pelvatix.vz_common_mw_lib.home.models.accountSettings

import kotlinx.serialization.Serializable

@Serializable
data class Item(
    val order: Int,
    val title: String,
    val type: String,
    val url: String,
    val idToken: Boolean,
    val isHidden : Boolean? = false,
)
