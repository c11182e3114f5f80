package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any key may be missing from the payload and decoding still
 * succeeds. A null therefore means the value was not reported, not false or zero, and each field
 * must be checked before use.
 */
@Serializable
/**
 * Represents the response body of a WPS request.
 *
 * @property apLockDown Whether the AP is in lockdown mode.
 * @property apPin The AP's PIN code.
 * @property created The timestamp when the WPS configuration was created.
 * @property device The current device.
 * @property lastDevice The last device used.
 * @property enabled Whether WPS is enabled.
 * @property erEnabled Whether ER is enabled.
 * @property lastStatus The last known status of the WPS.
 * @property pin The WPS PIN code.
 * @property status The current WPS status.
 * @property timeRemaining The remaining time in the WPS session.
 * @property timestamp The timestamp of the last WPS update.
 * @property trigger Whether WPS is triggered.
 * @property wpsAdvertised Whether WPS is advertised.
 */
data class WPSResponseBody(
    val apLockDown: Boolean? = null,
    val apPin: Int? = null,
    val created: Long? = null,
    val device: String? = null,
    val lastDevice: String? = null,
    val enabled: Boolean? = null,
    val erEnabled: Boolean? = null,
    val lastStatus: Int? = null,
    val pin: String? = null,
    val status: Int? = null,
    val timeRemaining: Int? = null,
    val timestamp: Long? = null,
    val trigger: Boolean? = null,
    val wpsAdvertised: Boolean? = null
)
