/*
 * A serializable feature record; id and both flags have no defaults, so decoding fails when any is
 * missing.
 */
package com.pelvatix.vz_common_mw_lib.home.models

import kotlinx.serialization.Serializable

@Serializable
data class SubscribedFeaturesModel(
    val id:String,
    val enabled: Boolean,
    val enableForAllUsers:Boolean,
    val subscribedAccounts:List<String>?)
