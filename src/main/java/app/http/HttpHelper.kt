package app.http

import app.altaza.callbacks.ActionAltaZaTimeStatistics

/** Builds the directions to the motion sensing time statistics of a room. */
object HttpHelper {
    /**
     * The week's statistics of [roomName]; [isFromNotifications] tells whether a notification led
     * there. No time is given, so the destination shows the current week.
     */
    @JvmStatic
    fun createTimeFrame(roomName: String?, isFromNotifications: Boolean): ActionAltaZaTimeStatistics =
        ActionAltaZaTimeStatistics(roomName, "", isFromNotifications)
}
