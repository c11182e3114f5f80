package com.pelvatix.homeapp.common.utils

/** Helpers of the motion sensing notification settings. */
object AltaZaNotificationsUtils {
    /**
     * The rows of the notification settings menu, matched by the menu name the service gives
     * them. No menu names are in the sources, so a row's name is taken to be the constant's own.
     */
    enum class NotificationType {
        Schedule,
        Sensitivity,
        Type;

        fun getTypeName(): String = name
    }
}
