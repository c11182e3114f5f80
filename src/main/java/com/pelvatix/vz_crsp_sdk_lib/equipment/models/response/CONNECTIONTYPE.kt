package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

/**
 * How a device is connected to the router or an extender: by wire (Ethernet, coax) or by Wi-Fi on
 * one band and network. [value] is the code of DeviceDetails.connectionType.
 *
 * The codes are this project's own (the router service and the project's router stub use the
 * same enum): the constant's position, -1 for [UNKNOWN].
 */
enum class CONNECTIONTYPE(val value: Int) {
    LAN_ETHERNET_ROUTER(0),
    LAN_MOCA_ROUTER(1),
    LAN_ETHERNET_EXTENDER(2),
    WIRELESS_24GHZ_ROUTER(3),
    WIRELESS_5GHZ_LOW_ROUTER(4),
    WIRELESS_5GHZ_HIGH_ROUTER(5),
    WIRELESS_5GHZ_FULLBAND_ROUTER(6),
    WIRELESS_6GHZ_ROUTER(7),
    WIRELESS_24GHZ_GUEST_ROUTER(8),
    WIRELESS_24GHZ_IOT_ROUTER(9),
    WIRELESS_24GHZ_EXTENDER(10),
    WIRELESS_5GHZ_LOW_EXTENDER(11),
    WIRELESS_5GHZ_HIGH_EXTENDER(12),
    WIRELESS_5GHZ_FULLBAND_EXTENDER(13),
    WIRELESS_6GHZ_EXTENDER(14),
    WIRELESS_24GHZ_GUEST_EXTENDER(15),
    WIRELESS_24GHZ_IOT_EXTENDER(16),
    UNKNOWN(-1);

    fun getCode(): Int = value

    companion object {
        /** The type with code [value], or null for an unknown code. */
        @JvmStatic
        fun fromValue(value: Int?): CONNECTIONTYPE? = value?.let { v -> entries.firstOrNull { it.value == v } }

        /** The type with code [code], [UNKNOWN] for an unknown code. */
        @JvmStatic
        fun fromCode(code: Int): CONNECTIONTYPE = fromValue(code) ?: UNKNOWN
    }
}
