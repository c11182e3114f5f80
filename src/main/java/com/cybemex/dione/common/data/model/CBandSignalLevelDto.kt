package com.cybemex.dione.common.data.model

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

@Keep
data class CBandSignalLevelDto(
    @SerializedName("range")
    val range: List<Int>,
    @SerializedName("state")
    val state: String,
    @SerializedName("bars")
    val bars: Int
) {

    companion object {
        /**
         * Helper function to map raw signal level value to CBand signal level.
         *
         * @param rawValue Raw signal level value.
         * @return List of CBand signal levels.
         */
        fun mapToCBandSignalLevelDto(rawValue: JsonArray?): List<CBandSignalLevelDto> {
            // A null array yields an empty list, never null.
            return rawValue?.let {
                // The TypeToken keeps the element type. A plain List class would leave Gson
                // building maps instead of CBandSignalLevelDto items.
                val jsonTypeToken = object : TypeToken<List<CBandSignalLevelDto>>() {}.type
                Gson().fromJson<List<CBandSignalLevelDto>>(it, jsonTypeToken)
            } ?: listOf()
        }
    }
}
