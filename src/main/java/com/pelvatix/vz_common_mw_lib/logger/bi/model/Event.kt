/*
 * Serializable record of one logged event; timeStamp defaults to the epoch milliseconds at
 * construction, session to empty and error to null.
 */
package com.pelvatix.vz_common_mw_lib.logger.bi.model

import kotlinx.serialization.Serializable

@Serializable
data class Event(val eventName: String, val eventData : String,
                   val error:String ?= null,val session : String = "",
                   val timeStamp: Long = System.currentTimeMillis())
