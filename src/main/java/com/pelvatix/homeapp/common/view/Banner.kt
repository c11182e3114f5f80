package com.pelvatix.homeapp.common.view

/** The banners shown at the top of the home screens: their alert levels and categories. */
object Banner {
    /** How a banner is styled: an important alert or the confirmation of a finished action. */
    enum class AlertType {
        IMPORTANT, CONFIRMATION;

        /** The level's name as read out with a banner: the constant's name, capitalized. */
        fun label(): String = name.lowercase().replaceFirstChar { it.uppercase() }
    }

    /** What a banner is about; a screen shows only the banners of its own category. */
    enum class BannerCategory { GENERAL, ROUTER_RESTART, SPEED_TEST }
}
