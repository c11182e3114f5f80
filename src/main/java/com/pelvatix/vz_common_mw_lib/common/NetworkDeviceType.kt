package com.pelvatix.vz_common_mw_lib.common

/**
 * The equipment models the app tells apart. The sources carry no model strings, so a model is
 * known by its constant's name: [typeName], [displayName], [networkDeviceTypeName] and [value]
 * are that name. Every model the callers name is a router or gateway.
 */
enum class NetworkDeviceType(val categoryType: NetworkDeviceCategoryType = NetworkDeviceCategoryType.ROUTER) {
    BHR4,
    TITANI,
    TITANII,
    TITANIII,
    PEGASUS,
    M,
    MahiPlus,
    K2,
    JARVIS,
    GEMINI,
    CHRVA,
    CHRVB;

    val typeName: String
        get() = name

    val displayName: String
        get() = name

    val networkDeviceTypeName: String
        get() = name

    val value: String
        get() = name

    companion object {
        /**
         * The type whose type name equals [deviceType], compared case-sensitively; null when none
         * does or the name is null.
         */
        @JvmStatic
        fun findByName(deviceType: String?): NetworkDeviceType? =
            entries.firstOrNull { it.typeName == deviceType }

        /** The type whose type name equals the reported [model], ignoring case; null if none. */
        @JvmStatic
        fun fromModel(model: String?): NetworkDeviceType? =
            entries.firstOrNull { it.typeName.equals(model, ignoreCase = true) }
    }
}
