package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

/**
 * Data class to hold the overall parental control data.
 */
@Serializable
data class ParentalControlData(val nodes: List<ParentalControlNode>)
