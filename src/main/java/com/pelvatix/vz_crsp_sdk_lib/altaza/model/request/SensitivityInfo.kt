package com.pelvatix.vz_crsp_sdk_lib.altaza.model.request

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * notificationInterval may be absent when decoding and then becomes null.
 */
@Serializable
data class SensitivityInfo(
    val manualSchedule: ManualSchedule,
    val overallSensitivity: Int,
    val notificationInterval: Int?= null
) {
    /**
     * at has no default, so decoding fails without it.
     */
    @Serializable
    data class ManualSchedule(
        // Always written and expected when decoding, despite the default
        @Required val alert: Boolean = true,
        val at: Long
    )
}
