/*
 * Builds a device topology rooted at the router and posts it as JSON to the owning view model.
 * fetch loads router details first. Inside the block passed to CommonUtils.launchInLifecycle, it
 * then loads the device list and resolves the router MAC. Next it stores a new root TopologyDevice
 * through TopologyDevice.setDevice, attaches the devices whose parentMac matches as children, and
 * posts the Gson JSON to owner.liveData. A failure of either load goes to owner.handleError. The
 * root sits in TopologyDevice's shared holder, so each run replaces it.
 */
package networkgraph

import app.cache.NetworkDeviceTypes
import com.google.gson.Gson
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.networkgraph.data.TopologyDevice
import equipment.RouterDetailsSource

internal class RouterDetailsFetcher(
    private val owner: NetworkGraphViewModel,
    private val forceRefresh: Boolean
) {

    /**
     * forceRefresh applies only to the router details; the device list is always requested with
     * false.
     */
    suspend fun fetch() {
        // 1️⃣ Fetch router details
        val result = RouterDetailsSource.fetchRouterDetails(forceRefresh)

        if (result.isSuccess()) {
            val routerDetails = result.getOrThrow()

            CommonUtils.launchInLifecycle(owner) {
                val deviceResult = owner.networkGraphRepository.fetchDeviceList(false)
                var mac: String
                if (deviceResult.isSuccess()) {
                    val deviceList = deviceResult.getOrThrow()
                    val gson = Gson()

                    // Determine correct parent MAC
                    if (routerDetails.mac.isNullOrEmpty() || "Not applicable".equals(routerDetails.mac, ignoreCase = true)) {
                        var parentMac: String? = ""
                        for (device in deviceList) {
                            // First choice is the parentMac of the first device whose status is
                            // true and that is connected via "Router" in any case; for example,
                            // such a device with parentMac aa:bb yields aa:bb.
                            if (true == device.status && "Router".equals(device.deviceConnectedVia, ignoreCase = true)) {
                                parentMac = device.parentMac
                                break
                            }
                        }
                        // The fallback takes the first device with any non-empty parentMac; if
                        // none exists, parentMac stays empty or null, and toString turns null into
                        // the text "null".
                        if (parentMac.isNullOrEmpty()) {
                            for (device in deviceList) {
                                if (!device.parentMac.isNullOrEmpty()) {
                                    parentMac = device.parentMac
                                    break
                                }
                            }
                        }
                        mac = parentMac.toString()
                    } else {
                        mac = routerDetails.mac.toString()
                    }

                    // 2️⃣ Generate a random ID
                    val uniqueId = (0..999).random().toString()

                    // 3️⃣ Create root topology device
                    val finalRouterDevice = TopologyDevice(
                        "",
                        arrayListOf(),
                        0,
                        0L,
                        NetworkDeviceTypes.findByName(routerDetails.model)?.displayName
                            ?: routerDetails.deviceName,
                        "router",
                        routerDetails.model,
                        "",
                        routerDetails.deviceManufacturer,
                        "",
                        "",
                        uniqueId,
                        routerDetails.wanip,
                        routerDetails.wanipv6,
                        true,
                        false,
                        true,
                        false,
                        mac,
                        "",
                        0L,
                        true,
                        "",
                        "",
                        "Not Available",
                        "Not Available",
                        "Not Available"
                    )

                    // 4️⃣ Attach to singleton
                    TopologyDevice.setDevice(finalRouterDevice)
                    // Reads the shared holder back after setting it; a null here throws, ending
                    // the block before anything is posted.
                    if (TopologyDevice.getDevice() == null) {
                        throw IllegalStateException("")
                    }

                    // 5️⃣ Build connected devices list
                    val selectedDevice = TopologyDevice.getDevice()
                    // Children are cleared before rebuilding, so the root holds only devices from
                    // this device list.
                    selectedDevice?.children?.clear()
                    val parentMac = TopologyDevice.getDevice()?.mac
                    for (device in deviceList) {
                        // The match against the root's mac ignores case.
                        if (device.parentMac.equals(parentMac, ignoreCase = true)) {
                            TopologyDevice.getDevice()?.children?.add(
                                TopologyDevice.fromDetails(device, deviceList)
                            )
                        }
                    }

                    // 6️⃣ Emit back to UI
                    val json: String = gson.toJson(TopologyDevice.getDevice())
                    // postValue can be called off the main thread; observers receive the value on
                    // the main thread, and only the latest value is kept if several are posted
                    // before delivery.
                    owner.liveData.postValue(json)
                }

                // Device-list failures are reported here, separately from the router-details
                // failure check below.
                deviceResult.getFailure()?.let {
                    owner.handleError(it)
                }
            }

        }
        // A router-details failure is both passed to handleError and logged; when router details
        // succeed, the block above reports its own device-list errors.
        result.getFailure()?.let {
            owner.handleError(it)
            owner.logger.error("Device List Failed - $it")
        }
    }
}
