package com.pelvatix.homeapp.common.utils

import app.session2.SessionManager
import com.pelvatix.homeapp.app.dashboard.EquipmentInfo
import com.pelvatix.homeapp.app.dashboard.EquipmentType
import com.pelvatix.homeapp.app.dashboard.ExtenderDeviceDetail
import com.pelvatix.vz_common_mw_lib.common.NetworkDeviceType
import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUpDeviceAndDetails
import com.pelvatix.vz_common_mw_lib.session.models.bootup.CRSPDeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.model.RouterDetails
import core.getBootUp
import services.ServicesRepository

/** Utility object for building and managing the list of network equipment. */
object EquipmentListBuilder {

    /**
     * Finds the extender detail that corresponds to the given mac
     *
     * @param mac MAC address of the extender
     * @param devices List of DeviceDetails containing all available extender details
     * @return ExtenderDeviceDetail matching the given mac
     * @throws NoSuchElementException if no matching extender is found
     */
    fun findExtenderDetail(
        mac: String,
        devices: List<DeviceDetails>,
    ): ExtenderDeviceDetail {
        // Throws NoSuchElementException when no extender matches; the match is a substring check
        // on mac, and the first match in list order wins.
        return devices
            .first { detail -> detail.isExtender == true && detail.mac?.contains(mac) == true }
            .let {
                // Falls back to the resolved equipment type when model is null or blank.
                ExtenderDeviceDetail(
                    mac = it.mac,
                    serial = it.serialNumber,
                    status = it.status == true,
                    locationName = it.locationName,
                    deviceModel =
                        if (it.model.isNullOrBlank()) it.resolveEquipmentType() else it.model,
                    details = it,
                )
            }
    }

    /**
     * Builds a list of network equipment information by combining router and extender details with
     * bootup data.
     *
     * This method performs several operations:
     * 1. Adds router information if available
     * 2. Filters and processes extender details from the device details list
     * 3. Combines bootup data with device details to create extender entries
     * 4. Removes duplicate entries based on MAC address
     *
     * @param devices List of DeviceDetails containing all device information
     * @param router Router entry containing router information, can be null
     * @param repository ServicesRepository instance holding the session manager
     * @return A list of EquipmentInfo objects containing processed equipment information
     */
    fun buildEquipmentList(
        devices: List<DeviceDetails>,
        router: EquipmentInfo.Router?,
        repository: ServicesRepository,
    ): MutableList<EquipmentInfo> {
        val equipmentList = mutableListOf<EquipmentInfo>()

        // A router whose mac is "Not Applicable" takes the current device mac instead,
        // colon-joined and lowercased, or an empty string when there is no current device.
        router?.let { router ->
            if (router.routerDetails.mac.equals("Not Applicable", ignoreCase = true)) {
                equipmentList.add(
                    EquipmentInfo.Router(
                        router.type,
                        router.routerDetails.copyWithMac(
                            getCurrentDevice()?.mac?.asIterable()?.joinToString(":")?.lowercase()
                                ?: "",
                        ),
                    )
                )
            } else {
                equipmentList.add(router) // Add the router entry if it exists.
            }
        }

        // Only entries flagged isExtender == true become candidates.
        val extenders =
            devices
                .filter { details -> details.isExtender == true }
                .map {
                    CRSPDeviceDetails(
                        serialNumber = it.serialNumber,
                        macAddress = it.mac,
                        status = it.status == true,
                    )
                }

        // Fails fast when the session manager has not been initialized yet
        repository.sessionManager

        // Mapping between Device Details and Boot Up Details
        // to find out online profile extenders that are either
        // Installed(info available in Boot Up) or NonInstalled(info available in Device Details)
        val extenderBootupList =
            extenders
                .filter { !it.serialNumber.isNullOrBlank() || it.status }
                .map { BootUpDeviceAndDetails(details = it) }

        // Entries with no bootup device and no details add nothing.
        for (bootup in extenderBootupList) {
            val crspDetails = bootup.bootUpDevice
            val deviceDetails = bootup.details

            // The branch with both values present must stay first, since the later branches each
            // test only one.
            when {
                // Included InStalled Profile Extender
                crspDetails != null && deviceDetails != null -> {
                    // Can throw if no extender in devices matches this mac.
                    val extenderDetails = findExtenderDetail(crspDetails.mac!!, devices)
                    equipmentList.add(
                        EquipmentInfo.Extender(
                            type = EquipmentType.PROFILE_INSTALLED_EXTENDER,
                            deviceDetails = extenderDetails,
                        )
                    )
                }

                // NonInstalled Profile Extender
                crspDetails != null -> {
                    equipmentList.add(
                        EquipmentInfo.Extender(
                            type = EquipmentType.PROFILE_NOT_INSTALLED_EXTENDER,
                            deviceDetails =
                                ExtenderDeviceDetail(
                                    mac = crspDetails.mac,
                                    serial = crspDetails.serialNumber,
                                    status = "Online".equals(crspDetails.status, ignoreCase = true),
                                    locationName = "",
                                    deviceModel = crspDetails.modelName,
                                    details =
                                        DeviceDetails(
                                            NetworkDeviceType.findByName(crspDetails.modelName)
                                                ?.value,
                                            "Online".equals(crspDetails.status, ignoreCase = true),
                                            // The boot-up entry carries no IPv4 or IPv6 address.
                                            null,
                                            null,
                                            crspDetails.mac,
                                            true,
                                            crspDetails.serialNumber,
                                            crspDetails.modelName,
                                            NetworkDeviceType.findByName(crspDetails.modelName)
                                                ?.value,
                                        ),
                                ),
                        )
                    )
                }

                // Non Profile Extender
                deviceDetails != null -> {
                    // Can throw if no extender in devices matches cPEMac.
                    deviceDetails.macAddress?.let { mac ->
                        equipmentList.add(
                            EquipmentInfo.Extender(
                                type = EquipmentType.NON_PROFILE_EXTENDER,
                                deviceDetails = findExtenderDetail(mac, devices),
                            )
                        )
                    }
                }
            }
        }

        // distinctBy keeps the first entry per key, and the router is added first, so it wins over
        // an extender with the same mac. Keys drop colons and lowercase, so "AA:BB" and "aabb"
        // collide. All extenders with a null mac share one key, so only the first of them
        // survives.
        return equipmentList
                // Filter out duplicate router and extenders based on MAC address
                .distinctBy {
                    when (it) {
                        is EquipmentInfo.Router ->
                            it.routerDetails.mac.replace(":", "").lowercase()
                        is EquipmentInfo.Extender ->
                            it.deviceDetails.mac?.replace(":", "")?.lowercase()
                    }
                }
                .toMutableList()
    }

    /**
     * Retrieves the name of the equipment based on its type.
     *
     * @param equipment The [EquipmentInfo] instance from which the name is retrieved.
     * @return The name of the equipment as a [String].
     */
    fun getEquipmentName(equipment: EquipmentInfo?): String {
        // Anything but an extender, including null, is named from the selected bootup device:
        // modelName, then deviceName, then "".
        return when (equipment) {
            is EquipmentInfo.Extender -> equipment.deviceDetails.deviceModel ?: ""
            else -> {
                val selectedDevice = getBootUp(repository = SessionManager)?.selectedDevice
                selectedDevice?.modelName ?: selectedDevice?.getDeviceName() ?: ""
            }
        }
    }
}
