package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.KSerializer

/**
 * The access a parental control node gives its devices, as the integer [code] the router uses.
 * [Unknown] stands for any code the app does not know.
 */
enum class ParentalControlAccessType(val code: Int, val displayName: String) {
    AllowAll(0, "Allow all"),
    BlockAll(1, "Block all"),
    Unknown(-1, "");

    companion object {
        /** The serializer that reads and writes the integer code. */
        fun createSerializer(): KSerializer<ParentalControlAccessType> = ParentalControlAccessTypeSerializer
    }
}
