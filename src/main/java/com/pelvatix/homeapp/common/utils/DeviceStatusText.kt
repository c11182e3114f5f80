package com.pelvatix.homeapp.common.utils

import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails

/** The device's connection status as the details card shows it ([DeviceHolder.getState]). */
fun DeviceDetails.statusText(): String = DeviceHolder.getState(this)
