/*
 * Serializable holder pairing one Tip with a mutable checked flag.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceSetupTipsChecked(
    var ischecked: Boolean,
    var tip: Tip
)
