/*
 * Holds one set of 5G radio and LED readings parsed from JSON, with SerializedName mapping each
 * JSON key to a nullable String property.
 */
package com.cybemex.dione.blegatt.data

import com.google.gson.annotations.SerializedName

/**
 * All values stay Strings, so callers must parse numbers such as RSRP; a key missing from the JSON
 * leaves its property null.
 */
data class FivegSignal(
    @SerializedName("5GARFCN")
    val fivegArfcn: String?,
    @SerializedName("LED1Status")
    val led1Status: String?,
    @SerializedName("LED2Status")
    val led2Status: String?,
    @SerializedName("LEDNumberOfBars")
    val ledNumberOfBars: String?,
    @SerializedName("MCS")
    val mcs: String?,
    @SerializedName("MO")
    val mo: String?,
    @SerializedName("NCGI")
    val ncgi: String?,
    @SerializedName("PCI")
    val pci: String?,
    @SerializedName("RSRP")
    val rsrp: String?,
    @SerializedName("RSRQ")
    val rsrq: String?,
    @SerializedName("SINR")
    val sinr: String?,
    @SerializedName("SSBI")
    val ssbi: String?
)
