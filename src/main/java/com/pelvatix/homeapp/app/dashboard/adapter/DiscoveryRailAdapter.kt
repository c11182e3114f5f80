package com.pelvatix.homeapp.app.dashboard.adapter

/**
 * The discover rail's vocabulary: where a rail is shown and the kinds of card it holds. The rail's
 * adapter itself is app.discovery.DiscoveryDeviceAdapter.
 */
object DiscoveryRailAdapter {

    /** The screen a rail adapter serves. */
    enum class DiscoveryRailAdapterType {
        DiscoverPage
    }

    /**
     * A card's kind, compared with a carousel component's type. [key] is the constant's name in
     * lower case (the form of the two keys the code names in plain text, home_awareness and
     * wifi_backup); [type] and [value] give the same key.
     */
    enum class CarouselType {
        DEVICE_GROUP,
        CREATE_DEVICE_GROUP,
        HOME_AWARENESS,
        WIFI_BACKUP;

        val key: String get() = name.lowercase()

        val type: String get() = key

        fun value(): String = key
    }
}
