/*
 * Wraps the antenna list, which Gson reads from "nodes" or from any of the three alternate keys.
 */
package com.cybemex.dione.compass.data.model

import com.google.gson.annotations.SerializedName

data class GetAntennasData(
    @SerializedName(value = "nodes", alternate = ["antennasList", "antennas", "fivegAntennas"])
    val antennas: List<AntennaDto>? = null
)
