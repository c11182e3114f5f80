/*
 * Holds nullable network update values, and only the last three may be omitted, in which case they
 * default to null.
 */
package com.cybemex.dione.fwahome.data

data class UpdateNetworkDetailsRequestParams(
	val mdn: String? ,
	val pathID: String? ,
	val ssid: String? ,
	val key: String? ,
	val authmode: String? = null,
	val wifiState: String? = null,
	val sonState: String? = null
)
