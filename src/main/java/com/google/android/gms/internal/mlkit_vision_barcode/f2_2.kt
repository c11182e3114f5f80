package com.google.android.gms.internal.mlkit_vision_barcode

import android.os.Bundle
import androidx.navigation.NavController
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.EquipmentInfo
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import kotlinx.serialization.json.Json

/**
 * Navigation to the equipment screens.
 */
object f2_2 {

    /**
     * Opens the equipment page of [info]. The keys are the ones the page reads: "text" the serial,
     * "model", "category" the kind of equipment, "routerType", "extenderMacAddr", "location",
     * "online" (whether the details are loaded), "extenderType" and, for an extender, its details
     * as JSON under "extenderDeviceInfo".
     */
    @JvmStatic
    fun a(info: EquipmentInfo, navController: NavController) {
        val args = Bundle()
        when (info) {
            is EquipmentInfo.Router -> {
                val details = info.routerDetails
                args.putString("text", details.serialNumber)
                args.putString("model", details.model)
                args.putString("category", "ROUTER")
                args.putString("routerType", details.routerType)
                args.putBoolean("online", true)
                args.putSerializable("extenderType", info.type)
            }
            is EquipmentInfo.Extender -> {
                val detail = info.deviceDetails
                args.putString("text", detail.serial)
                args.putString("model", detail.deviceModel)
                args.putString("category", "EXTENDER")
                args.putString("extenderMacAddr", detail.mac)
                args.putString("location", detail.locationName)
                args.putBoolean("online", detail.status)
                args.putSerializable("extenderType", info.type)
                args.putString("extenderDeviceInfo", Json.encodeToString(DeviceDetails.serializer(), detail.details))
            }
        }
        navController.navigate(R.id.network_equipment_management, args)
    }

    /**
     * Opens the dialog that edits one detail ([editType]: "nickname", "devicetype" or "location")
     * of the device with [macAddress], showing its current values.
     */
    @JvmStatic
    fun b(
        macAddress: String,
        editType: String,
        deviceType: String,
        name: String,
        locationName: String,
        positiveBtnText: String,
        negativeBtnText: String,
        navController: NavController,
    ) {
        val args = Bundle()
        args.putString("deviceMacId", macAddress)
        args.putString("editType", editType)
        args.putString("name", name)
        args.putString("deviceType", deviceType)
        args.putString("locationName", locationName)
        args.putString("positiveBtnText", positiveBtnText)
        args.putString("negativeBtnText", negativeBtnText)
        navController.navigate(R.id.deviceDetailsUpdateDialogFragment, args)
    }
}
