/*
 * Pairs a device with its location, which may be null.
 */
package app.devices.rooms

import app.altaza.setup.DeviceDataModel
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.Location

data class DeviceDetailsWithActivityLevel(val deviceRoom: DeviceDataModel, val haLocation: Location?)
