/*
 * Mutable serializable title and description, both nullable and null by default.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

@kotlinx.serialization.Serializable
data class Contact(
    var title: String? = null,
    var desc: String? = null
)
