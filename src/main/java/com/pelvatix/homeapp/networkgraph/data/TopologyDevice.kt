/*
 * Represents one node of a home network map as a Parcelable tree, where each TopologyDevice holds
 * display fields plus a list of child devices. fromDetails builds that tree from a DeviceDetails
 * and the flat list it came from, taking as children the entries whose parent MAC matches and
 * recursing into each one. writeToParcel and the Parcel constructor write and read the same fields
 * in the same order, with nested children written inline, so the whole tree can pass between
 * Android components. The companion also keeps one shared node, set through setDevice and read
 * through getDevice.
 */
package com.pelvatix.homeapp.networkgraph.data

import android.os.Parcel
import android.os.Parcelable
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.DeviceHolder
import com.pelvatix.vz_common_mw_lib.common.NetworkDeviceType
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.CONNECTIONTYPE
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails

/**
 * isExtender, isLan and isWireless are never null, while the nullable Int, Long and Boolean
 * properties carry a presence flag when parceled.
 */
data class TopologyDevice(
    val band: String,
    val children: ArrayList<TopologyDevice>?,
    val connectionType: Int?,
    val created: Long?,
    val deviceName: String?,
    val deviceType: String?,
    val routerModel: String?,
    val locationName: String?,
    val deviceManufacturer: String?,
    val deviceClass: String?,
    val makeModel: String?,
    val id: String,
    val ipv4Address: String?,
    val ipv6Address: String?,
    val isConnected: Boolean?,
    val isExtender: Boolean,
    val isLan: Boolean,
    val isWireless: Boolean,
    val mac: String?,
    val parentMAC: String?,
    val rssi: Long?,
    val status: Boolean?,
    val deviceStatus: String?,
    val strength: String,
    val networkname: String,
    val hostname: String,
    val deviceProtocol: String,
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reading one out of order
     * would shift every later field. A nullable Int, Long or Boolean arrives as a 0/1 presence
     * int, followed by the value only when the flag is 1. The !! reads line up with the non-null
     * String properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        // Presence flag, then the size, then each child written in place
        parcel.readInt().let {
            if (it == 0) null else {
                val size = parcel.readInt()
                ArrayList<TopologyDevice>(size).apply {
                    // Each child is read through CREATOR, which re-enters this constructor, so the
                    // whole subtree is restored depth first.
                    repeat(size) { add(CREATOR.createFromParcel(parcel)) }
                }
            }
        },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    /**
     * Mirrors the Parcel constructor field by field, so adding or moving a property means changing
     * both. For example, a connectionType of 3 writes 1 then 3, while a null one writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(band)
        if (children == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            for (device in children) {
                // Children are written inline by calling writeToParcel directly, which is why the
                // reader loops over CREATOR itself instead of reading a typed list.
                device.writeToParcel(parcel, flags)
            }
        }
        if (connectionType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(connectionType)
        }
        if (created == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(created)
        }
        parcel.writeString(deviceName)
        parcel.writeString(deviceType)
        parcel.writeString(routerModel)
        parcel.writeString(locationName)
        parcel.writeString(deviceManufacturer)
        parcel.writeString(deviceClass)
        parcel.writeString(makeModel)
        parcel.writeString(id)
        parcel.writeString(ipv4Address)
        parcel.writeString(ipv6Address)
        if (isConnected == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // Booleans are written as the ints 1 or 0, and the reader turns any nonzero value into
            // true.
            parcel.writeInt(if (isConnected) 1 else 0)
        }
        parcel.writeInt(if (isExtender) 1 else 0)
        parcel.writeInt(if (isLan) 1 else 0)
        parcel.writeInt(if (isWireless) 1 else 0)
        parcel.writeString(mac)
        parcel.writeString(parentMAC)
        if (rssi == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(rssi)
        }
        if (status == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (status) 1 else 0)
        }
        parcel.writeString(deviceStatus)
        parcel.writeString(strength)
        parcel.writeString(networkname)
        parcel.writeString(hostname)
        parcel.writeString(deviceProtocol)
    }

    /**
     * 0 means the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = Creator()

        /**
         * Kept in the companion, so one value is shared by every caller in the process until
         * setDevice replaces it; it is not written to the parcel.
         */
        var topologyDevice: TopologyDevice? = null

        /** The root of the network map now shown. */
        fun getDevice(): TopologyDevice? = topologyDevice

        fun setDevice(device: TopologyDevice?) {
            topologyDevice = device
        }

        // Builds a node whose children are the devices whose parent MAC matches this device's MAC
        fun fromDetails(d: DeviceDetails, list: List<DeviceDetails>): TopologyDevice {

            // The id is a random number from 0 to 999 as text and is not taken from the device, so
            // building the same device twice gives unrelated ids.
            val id = (0..999).random().toString()

            // LAN codes and codes fromValue does not map give null, and the elvis turns that, or
            // an absent code, into an empty band; a mapped type not listed here becomes Unknown.
            val band = d.connectionType?.let { type ->
                val connectionType = CONNECTIONTYPE.fromValue(type)
                when (connectionType) {
                    null -> null
                    CONNECTIONTYPE.LAN_ETHERNET_EXTENDER,
                    CONNECTIONTYPE.LAN_ETHERNET_ROUTER,
                    CONNECTIONTYPE.LAN_MOCA_ROUTER -> null
                    CONNECTIONTYPE.WIRELESS_5GHZ_FULLBAND_EXTENDER,
                    CONNECTIONTYPE.WIRELESS_5GHZ_FULLBAND_ROUTER,
                    CONNECTIONTYPE.WIRELESS_5GHZ_HIGH_EXTENDER,
                    CONNECTIONTYPE.WIRELESS_5GHZ_HIGH_ROUTER,
                    CONNECTIONTYPE.WIRELESS_5GHZ_LOW_EXTENDER,
                    CONNECTIONTYPE.WIRELESS_5GHZ_LOW_ROUTER -> "5 Ghz"
                    CONNECTIONTYPE.WIRELESS_24GHZ_ROUTER,
                    CONNECTIONTYPE.WIRELESS_24GHZ_EXTENDER,
                    CONNECTIONTYPE.WIRELESS_24GHZ_GUEST_EXTENDER,
                    CONNECTIONTYPE.WIRELESS_24GHZ_GUEST_ROUTER,
                    CONNECTIONTYPE.WIRELESS_24GHZ_IOT_EXTENDER,
                    CONNECTIONTYPE.WIRELESS_24GHZ_IOT_ROUTER -> "2.4 Ghz"
                    CONNECTIONTYPE.WIRELESS_6GHZ_ROUTER,
                    CONNECTIONTYPE.WIRELESS_6GHZ_EXTENDER -> "6 Ghz"
                    else -> "Unknown"
                }
            } ?: ""

            // Children are searched for in the whole list on every call, matching parentMac to
            // this mac without regard to case, and each match is built by a recursive call, so the
            // result is the full subtree below d; a child listing parent aa:bb still attaches to a
            // device whose mac is AA:BB.
            val children = list
                .filter { it.parentMac.equals(d.mac, ignoreCase = true) }
                .mapTo(ArrayList()) { fromDetails(it, list = list) }

            // Inside run, bare names refer to DeviceDetails members unless a local of the same
            // name is declared above them, which is why this.connectionType is used below once the
            // local connectionType shadows it.
            return d.run {

                // The code of a known connection type; 0 when the code is absent or unmapped.
                val connectionType =
                    connectionType?.let { type ->
                        val connectionType =
                            CONNECTIONTYPE.fromValue(type)
                        connectionType?.value
                    } ?: 0
                val created = created
                val deviceClass = deviceClass
                val productName = productName
                // Extenders are named from their equipment type looked up in NetworkDeviceType,
                // which can give null; other devices use CommonUtils.firstNonBlankName over name,
                // product name and device class.
                val deviceName = if (isExtender == true) {
                    val deviceType = resolveEquipmentType()
                    NetworkDeviceType.findByName(deviceType)?.networkDeviceTypeName
                } else {
                    CommonUtils.firstNonBlankName(name, productName, deviceClass)
                }
                val locationName = locationName
                val deviceManufacturer = deviceManufacturer
                val deviceClasss = deviceType
                val makeModel = CommonUtils.nameIfDifferent(name, productName, deviceClass)
                // A network name missing from the technical info falls back to Not Available, as
                // do the protocol and host name below.
                val networkname = toTechnicalInfo().networkName ?: "Not Available"
                val ipv4Address = ipv4Address
                val ipv6Address = ipv6Address
                val status = status
                val idExtender = isExtender ?: false
                // isLan and isWireless split the mapped codes, so exactly one of them is true for
                // any code fromValue knows, while an absent or unmapped code makes both false.
                val isLan = this.connectionType?.let {
                    val con = CONNECTIONTYPE.fromValue(it)
                    con == CONNECTIONTYPE.LAN_ETHERNET_ROUTER || con == CONNECTIONTYPE.LAN_MOCA_ROUTER || con == CONNECTIONTYPE.LAN_ETHERNET_EXTENDER
                } ?: false
                val isWireless = this.connectionType?.let {
                    val con = CONNECTIONTYPE.fromValue(it)
                    con != null && con != CONNECTIONTYPE.LAN_ETHERNET_ROUTER && con != CONNECTIONTYPE.LAN_MOCA_ROUTER && con != CONNECTIONTYPE.LAN_ETHERNET_EXTENDER
                } ?: false
                val dmac = mac
                val parentMAC = parentMac
                val rssi = rssi
                // Order matters: a blocked device reads Paused even when status is true, an
                // unblocked online one takes its state from DeviceHolder, and a null status, or
                // status false with blocked null, falls to Offline.
                val status1 = when {
                    status == false && blocked == false -> "Offline"
                    blocked == true -> "Paused"
                    status == true -> DeviceHolder.getState(this)

                    else -> "Offline"
                }

                val strength = getSignalStrength()

                val deviceprotocol = toTechnicalInfo().protocol ?: "Not Available"

                val deviceClassName = deviceClass ?: "Not Available"

                val band = band

                val hostname = toTechnicalInfo().hostName ?: "Not Available"
                // Arguments are positional in constructor order: d.deviceType fills deviceType,
                // the defaulted device class fills deviceClass, and d.status fills both
                // isConnected and status.
                TopologyDevice(
                    band,
                    children,
                    connectionType,
                    created,
                    deviceName,
                    deviceClasss,
                    "",
                    locationName,
                    deviceManufacturer,
                    deviceClassName,
                    makeModel,
                    id,
                    ipv4Address,
                    ipv6Address,
                    status,
                    idExtender,
                    isLan,
                    isWireless,
                    dmac,
                    parentMAC,
                    rssi,
                    this.status,
                    status1,
                    strength,
                    networkname,
                    hostname,
                    deviceprotocol
                )
            }
        }
    }


    /**
     * createFromParcel rebuilds a device by reading it from the parcel, and newArray returns a
     * null-filled array of the requested size.
     */
    class Creator : Parcelable.Creator<TopologyDevice> {
        override fun createFromParcel(parcel: Parcel): TopologyDevice {
            return TopologyDevice(parcel)
        }

        override fun newArray(size: Int): Array<TopologyDevice?> {
            return arrayOfNulls(size)
        }
    }
}
