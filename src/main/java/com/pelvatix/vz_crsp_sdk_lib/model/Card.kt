/*
 * Serializable tour card whose six fields, including the integer order, are all required when
 * decoding.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

@Serializable
data class Card(
    val anchor:String,
    val backBtnTxt:String,
    val desc:String,
    val nextBtnTxt:String,
    val order:Int,
    val title:String
)
