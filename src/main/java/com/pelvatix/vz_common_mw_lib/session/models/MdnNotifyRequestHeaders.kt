/*
 * Plain data class of five required strings, with no @Serializable annotation, unlike the other
 * models here.
 */
package com.pelvatix.vz_common_mw_lib.session.models

data class MdnNotifyRequestHeaders (
    val Authorization : String,
    val did : String,
    val dt : String,
    val mtn : String,
    val messageId : String,


    )
