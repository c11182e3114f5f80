package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys contain spaces and capitals, so each SerialName must match the payload exactly.
 * Renaming a property is safe, but editing a SerialName breaks decoding. Every key is optional and
 * decodes to null when absent.
 */
@Serializable
data class SteerRoamInfo(
    @SerialName("Station MAC") var deviceMac: String? = null, //  Station MAC
    @SerialName("Event Type") var eventType: String? = null, //  Event Type
    @SerialName("Timestamp") var timestamp: String? = null, //  Timestamp
    @SerialName("Band") var band: String? = null, //  Band
    @SerialName("From Band") var fromBand: String? = null, //  From band
    @SerialName("To Band") var toBand: String? = null, //  To band
    @SerialName("From Device") var fromDevice: String? = null, // From device
    @SerialName("To Device") var toDevice: String? = null, // To device
    @SerialName("Reason") var reason: String? = null, // Reason
    @SerialName("Action") var action: String? = null, // action
    @SerialName("Station Name") var stationName: String? = null //  Station name
)
