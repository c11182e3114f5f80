package com.pelvatix.vz_crsp_sdk_lib.model

/**
 * The kinds a router's Wi-Fi settings are told apart by: network type, security, radio band and
 * interface.
 *
 * The numeric codes here (value(), code(), securityTypeValue(), entryMethodValue(),
 * keyLengthValue(), key(), id) are this project's own: they are the codes its router service
 * sends and reads, and the project's router stub uses the same enums. They are the constant's
 * position unless the name says otherwise (a WEP key length of 64 or 128); "not set" is -1, as
 * in [Wifi].
 */
class WifiFields {

    /** What a network is for. */
    enum class WifiType(private val text: String) {
        PRIMARY("Primary"),
        GUEST("Guest"),
        IOT("IoT"),
        UNKNOWN("Unknown");

        fun value(): String = text

        fun displayName(): String = text
    }

    /** The radio band of a network. [value] is the band code of Wifi.radioFreq. */
    enum class WifiFrequencyType(private val code: Int, val label: String) {
        FREQ_2_4_GHZ(0, "2.4 GHz"),
        FREQ_5_GHZ(1, "5 GHz"),
        FREQ_6_GHZ(2, "6 GHz"),
        UNKNOWN(-1, "");

        fun value(): Int = code

        fun displayName(): String = label

        companion object {
            /** The known bands, without [UNKNOWN]. */
            @JvmStatic
            fun all(): List<WifiFrequencyType> = entries.filter { it != UNKNOWN }
        }
    }

    /**
     * One Wi-Fi interface of the router. [value] is its Wifi.wifiId; the label is the interface
     * path the router reports (see Wifi.getWifiType, which reads "primary", "secondary", "son",
     * "6GHz", "guest" and "iot" in it).
     */
    enum class WifiInterfaceType(private val code: Int, private val path: String, private val title: String) {
        INTERFACE_PRIMARY_24GHZ(0, "primary_2.4GHz", "2.4 GHz"),
        INTERFACE_PRIMARY_5GHZ1(1, "primary_5GHz_1", "5 GHz"),
        INTERFACE_PRIMARY_5GHZ2(2, "secondary_5GHz_2", "5 GHz (2)"),
        INTERFACE_GUEST(3, "guest", "Guest"),
        INTERFACE_PRIMARY_5GHZ_COMBINED(4, "primary_5GHz", "5 GHz"),
        INTERFACE_PRIMARY_6GHZ(5, "primary_6GHz", "6 GHz"),
        INTERFACE_IOT(6, "iot", "IoT"),
        INTERFACE_SON(7, "son", "Mesh"),
        INTERFACE_GUEST1(8, "guest_1", "Guest (1)"),
        INTERFACE_GUEST2(9, "guest_2", "Guest (2)"),
        INTERFACE_UNKNOWN(-1, "", "");

        fun value(): Int = code

        /** The interface's wifi id as the Long of Wifi.wifiId. */
        fun key(): Long = code.toLong()

        val id: Int
            get() = code

        fun label(): String = path

        fun displayName(): String = title
    }

    /**
     * The security of a network. The WEP kinds share one [securityTypeValue] and are told apart by
     * [entryMethodValue] (hex 0, ASCII 1) and [keyLengthValue] (64 or 128); the others have
     * neither (-1 and 0).
     */
    enum class WifiSecurityType(
        private val typeValue: Long,
        private val entryMethod: Long,
        private val keyLength: Long,
        private val title: String
    ) {
        WEP_HEX_64(1, 0, 64, "WEP 64-bit (hex)"),
        WEP_HEX_128(1, 0, 128, "WEP 128-bit (hex)"),
        WEP_ASCII_64(1, 1, 64, "WEP 64-bit (ASCII)"),
        WEP_ASCII_128(1, 1, 128, "WEP 128-bit (ASCII)"),
        WPA2_WPA_MIXED_MODE(2, -1, 0, "WPA2/WPA mixed mode"),
        WPA2(3, -1, 0, "WPA2"),
        WPA3(4, -1, 0, "WPA3"),
        WPA3_WPA2_MIXED_MODE(5, -1, 0, "WPA3/WPA2 mixed mode"),
        NONE(0, -1, 0, "None");

        /** This kind's own code, its position. */
        fun code(): Int = ordinal

        fun securityTypeValue(): Long = typeValue

        fun entryMethodValue(): Long = entryMethod

        fun keyLengthValue(): Long = keyLength

        fun displayName(): String = title

        companion object {
            @JvmStatic
            fun all(): List<WifiSecurityType> = entries
        }
    }

    /**
     * Which set of security choices a router's networks offer, picked from the connected
     * device's type.
     */
    enum class WifiRouterType {
        BHR4_ROUTER,
        BHRX_ROUTER,
        CHR_ROUTER,
        GEMINI_GATEWAY,
        TITANI_GATEWAY,
        TITANII_GATEWAY,
        TITANIII_GATEWAY,
        FIOS_EXTENDER,
    }
}
