/*
 * Carries the advertised-data and PIN strings, both null unless supplied.
 */
package com.cybemex.dione.blegatt.data.model

data class GetBleInfoDto(
    val advertisedData: String? = null,
    val pin: String? = null
)
