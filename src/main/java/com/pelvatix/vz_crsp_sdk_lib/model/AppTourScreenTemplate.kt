/*
 * Serializable tour screen holding its cards and name; flow defaults to null when absent.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

@Serializable
data class AppTourScreenTemplate(
    val cards:List<Card>,
    val screen:String,
    val flow:String? = null
)
